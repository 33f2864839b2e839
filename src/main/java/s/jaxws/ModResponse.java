package s.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for modResponse complex type.
 */
@XmlRootElement(name = "modResponse", namespace = "http://s/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "modResponse", namespace = "http://s/")
public class ModResponse {

    /**
     * Response wrapper for mod. Field access binds _return directly as an unqualified "return"
     * element, so renaming the field leaves the XML unchanged.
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
