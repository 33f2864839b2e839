package s.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "divideResponse", namespace = "http://s/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "divideResponse", namespace = "http://s/")
public class DivideResponse {

    /**
     * The quotient travels as an unqualified "return" element. Renaming it changes the messages
     * clients read.
     */
    @XmlElement(name = "return", namespace = "")
    private int _return;

    /**
     * 
     * @return
     *     returns int
     */
    public int getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(int _return) {
        this._return = _return;
    }

}
