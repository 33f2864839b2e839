/*
 * Exposes the Bib operations as a JAX-WS SOAP service, each web method delegating to the matching
 * static call. main publishes it at the first argument or a default local address, after the port
 * and path are parsed and stored in Bib for ping.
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
    public int add( int a, int b ) {
        return Bib.add( a, b );
    }
    
    @WebMethod
    public int subtract( int a, int b ) {
        return Bib.subtract( a, b );
    }
    
    @WebMethod
    public int multiply( int a, int b ) {
        return Bib.multiply( a, b );
    }
    
    @WebMethod
    public int divide( int a, int b ) throws Exception {
        return Bib.divide( a, b );
    }

    @WebMethod
    public int mod( int a, int b ) throws Exception {
        return Bib.mod( a, b );
    }

    @WebMethod
    public int intPow( int a, int b ) throws Exception {
        return Bib.intPow( a, b );
    }

    @WebMethod
    public String toFpp( String param ) {
        return Bib.toFpp( param );
    }

    public ServiceSj() {    } // necesar pentru JAX-WS

    /**
     * The port is read between the last ":" and the "/" after it, and the service path after that
     * "/". For host:2002/Sj that is port 2002 and path "Sj", so a path is required.
     */
    public ServiceSj( String addr ) throws Exception {
        int k = addr.lastIndexOf( ":" ) ;
        int port = Integer.parseInt( addr.substring( k+1, addr.indexOf( "/", k ) ) ) ;
        // Cutting from the last ':' skips the scheme's colon, and only the first '/' after it is
        // stripped, so host:2002/a/b gives path a/b.
        String srv = addr.substring(k) ;
        srv = srv.substring( srv.indexOf("/")+1 ) ;
        Bib.init( "SOAP", srv, port );
        // The published instance comes from the no-argument constructor, so this parsing does not
        // run again.
        Endpoint.publish( addr, new s.ServiceSj() );
        System.out.println( "Java SOAP " + srv + " waiting at: " + addr );
    }

    public static void main(String[] args) throws Exception {
        if (args.length > 0) new ServiceSj( args[0] );
        else new ServiceSj( "http://localhost:2002/Sj" );
    }
}
