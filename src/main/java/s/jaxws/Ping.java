/*
 * JAXB wrapper for the ping request; it has no fields because ping takes no arguments, so the
 * request element is empty.
 */
package s.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "ping", namespace = "http://s/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ping", namespace = "http://s/")
public class Ping {

}
