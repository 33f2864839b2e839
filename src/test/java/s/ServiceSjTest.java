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
        try ( ServerSocket socket = new ServerSocket( 0 ) ) {
            port = socket.getLocalPort();
        }
        address = "http://localhost:" + port + "/Sj";
        new ServiceSj( address );
    }

    private static String read( HttpURLConnection c ) throws Exception {
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        return new String( in.readAllBytes(), StandardCharsets.UTF_8 );
    }

    private static String call( String operation, String... args ) throws Exception {
        StringBuilder body = new StringBuilder( "<s:" + operation + ">" );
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

    private static String result( String response ) {
        int start = response.indexOf( "<return>" );
        assertTrue( response, start >= 0 );
        return response.substring( start + 8, response.indexOf( "</return>" ) );
    }

    private static String fault( String response ) {
        int start = response.indexOf( "<faultstring>" );
        assertTrue( response, start >= 0 );
        return response.substring( start + 13, response.indexOf( "</faultstring>" ) );
    }

    @Test
    public void servesItsWsdl() throws Exception {
        String wsdl = read( (HttpURLConnection) new URL( address + "?wsdl" ).openConnection() );
        assertTrue( wsdl, wsdl.contains( "name=\"toFpp\"" ) );
    }

    @Test
    public void pingNamesTheServiceAndItsPort() throws Exception {
        String ping = result( call( "ping" ) );
        assertTrue( ping, ping.startsWith( "Java SOAP Sj: " ) );
        assertTrue( ping, ping.contains( ": " + port + "), " ) );
    }

    @Test
    public void arithmetic() throws Exception {
        assertEquals( "5", result( call( "add", "2", "3" ) ) );
        assertEquals( "-1", result( call( "subtract", "2", "3" ) ) );
        assertEquals( "6", result( call( "multiply", "2", "3" ) ) );
        assertEquals( "1024", result( call( "intPow", "2", "10" ) ) );
    }

    @Test
    public void divideAndModFaultOnZero() throws Exception {
        assertEquals( "3", result( call( "divide", "7", "2" ) ) );
        assertEquals( "1", result( call( "mod", "7", "2" ) ) );
        assertTrue( fault( call( "divide", "7", "0" ) ).startsWith( "divide: Impartire la zero" ) );
        assertTrue( fault( call( "mod", "7", "0" ) ).startsWith( "mod: Impartire la zero" ) );
    }

    @Test
    public void toFppGivesStepsPostfixAndInput() throws Exception {
        assertEquals( "0=\"2\"*\"3\"\n0=\"1\"+0\n0\n#1|#2|#3|*+\n1+2*3",
                      result( call( "toFpp", " 1+2*3 " ) ) );
    }
}
