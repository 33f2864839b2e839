/*
 * Publishes the service once for all tests at a free local port. Each test then sends a hand-built
 * SOAP envelope over HttpURLConnection and pulls single elements out of the raw XML reply. publish
 * must run first, because call and the WSDL test use the shared address and port that it sets.
 * Fault replies are read from the error stream, so a test checks faultstring instead of catching
 * an exception.
 */
package s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Starts the service as main does, at a free port, and calls each operation with a posted SOAP
 * envelope.
 */
public class ServiceSjTest {
    private static String address;
    private static int port;

    @BeforeClass
    public static void publish() throws Exception {
        // Binding port 0 lets the system pick a free port. The socket closes before the service
        // binds that port, so the port is only very likely to be still free.
        try ( ServerSocket socket = new ServerSocket( 0 ) ) {
            port = socket.getLocalPort();
        }
        address = "http://localhost:" + port + "/Sj";
        // The tests rely on the constructor itself publishing the endpoint at this address.
        new ServiceSj( address );
    }

    private static String read( HttpURLConnection c ) throws Exception {
        // HttpURLConnection throws from getInputStream on status 400 or higher, and SOAP faults
        // come back with such a status, so their body is read from the error stream.
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        return new String( in.readAllBytes(), StandardCharsets.UTF_8 );
    }

    private static String call( String operation, String... args ) throws Exception {
        StringBuilder body = new StringBuilder( "<s:" + operation + ">" );
        // Arguments are named arg0, arg1 and so on by position, and their values are inserted
        // without XML escaping.
        for ( int i = 0; i < args.length; i++ )
            body.append( "<arg" + i + ">" + args[i] + "</arg" + i + ">" );
        body.append( "</s:" + operation + ">" );
        String envelope = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
                        + " xmlns:s=\"http://s/\"><soapenv:Body>" + body
                        + "</soapenv:Body></soapenv:Envelope>";
        HttpURLConnection c = (HttpURLConnection) new URL( address ).openConnection();
        c.setDoOutput( true );
        c.setRequestProperty( "Content-Type", "text/xml; charset=utf-8" );
        try ( OutputStream out = c.getOutputStream() ) {
            out.write( envelope.getBytes( StandardCharsets.UTF_8 ) );
        }
        return read( c );
    }

    /** The text of the first element named tag in the response; fails when there is none. */
    private static String element( String response, String tag ) {
        int start = response.indexOf( "<" + tag + ">" );
        assertTrue( response, start >= 0 );
        // Adding the tag length plus 2 skips past the '<' and '>'; for return, the text starts 8
        // characters past start and ends at the first closing tag.
        return response.substring( start + tag.length() + 2, response.indexOf( "</" + tag + ">" ) );
    }

    @Test
    public void servesItsWsdl() throws Exception {
        String wsdl = read( (HttpURLConnection) new URL( address + "?wsdl" ).openConnection() );
        assertTrue( wsdl, wsdl.contains( "name=\"toFpp\"" ) );
    }

    @Test
    public void pingNamesTheServiceAndItsPort() throws Exception {
        String ping = element( call( "ping" ), "return" );
        assertTrue( ping, ping.startsWith( "Java SOAP Sj: " ) );
        // The ping text must contain the published port in the form ': port), '.
        assertTrue( ping, ping.contains( ": " + port + "), " ) );
    }

    @Test
    public void arithmetic() throws Exception {
        assertEquals( "5", element( call( "add", "2", "3" ), "return" ) );
        assertEquals( "-1", element( call( "subtract", "2", "3" ), "return" ) );
        assertEquals( "6", element( call( "multiply", "2", "3" ), "return" ) );
        assertEquals( "1024", element( call( "intPow", "2", "10" ), "return" ) );
    }

    @Test
    public void divideAndModFaultOnZero() throws Exception {
        assertEquals( "3", element( call( "divide", "7", "2" ), "return" ) );
        assertEquals( "1", element( call( "mod", "7", "2" ), "return" ) );
        // A zero divisor yields a SOAP fault whose faultstring begins with the operation name.
        assertTrue( element( call( "divide", "7", "0" ), "faultstring" ).startsWith( "divide: Impartire la zero" ) );
        assertTrue( element( call( "mod", "7", "0" ), "faultstring" ).startsWith( "mod: Impartire la zero" ) );
    }

    @Test
    public void toFppGivesStepsPostfixAndInput() throws Exception {
        // The echoed input loses its outer blanks, and 2*3 goes into slot 0 before 1 is added to
        // it.
        assertEquals( "0=\"2\"*\"3\"\n0=\"1\"+0\n0\n#1|#2|#3|*+\n1+2*3",
                      element( call( "toFpp", " 1+2*3 " ), "return" ) );
    }
}
