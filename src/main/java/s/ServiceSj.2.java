/*
 * Exposes the Bib calculator operations as SOAP web methods, each passing its arguments straight
 * through. From main, the URL constructor derives the port and path from the service address and
 * stores them through Bib.init so ping can report them. It then publishes a no-argument instance
 * at that address.
 */
package s;

import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.xml.ws.Endpoint;

@WebService
public class ServiceSj {
  @WebMethod
  public String ping() throws Exception {
    return Bib.ping();
  }

  @WebMethod
  public int add(int op1, int op2) {
    return Bib.add(op1, op2);
  }

  @WebMethod
  public int subtract(int op1, int op2) {
    return Bib.subtract(op1, op2);
  }

  @WebMethod
  public int multiply(int op1, int op2) {
    return Bib.multiply(op1, op2);
  }

  @WebMethod
  public int divide(int op1, int op2) throws Exception {
    return Bib.divide(op1, op2);
  }

  @WebMethod
  public int mod(int op1, int op2) throws Exception {
    return Bib.mod(op1, op2);
  }

  @WebMethod
  public int intPow(int op1, int op2) throws Exception {
    return Bib.intPow(op1, op2);
  }

  @WebMethod
  public String toFpp(String exprInf) {
    return Bib.toFpp(exprInf);
  }

  public ServiceSj() {
  } //Constructor implicit 

  public ServiceSj(String service) throws Exception {
    int i = service.lastIndexOf(":");
    int port = Integer.parseInt(service.substring(i + 1, service.indexOf("/", i)));
    String s = service.substring(i);
    String pathServ = s.substring(s.indexOf("/") + 1);
    Bib.init("SOAP", pathServ, port);
    Endpoint.publish(service, new ServiceSj());
    System.out.println("Java SOAP " +
                       pathServ + " waiting at: " + service);
  }

  public static void main(String[] args) throws Exception {
    if (args.length > 0)
      new ServiceSj(args[0]);
    else
      new ServiceSj("http://localhost:2002/Sj"); //path/nume
  }
}
