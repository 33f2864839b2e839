/*
 * Static arithmetic helpers and an integer-expression translator used by the SOAP service. init
 * stores the label, path and port that ping later reports, so ping before init shows null and 0.
 * Division by zero and power overflow become a checked Exception with the cause appended. toFpp
 * validates the expression, normalizes unary signs, converts it to postfix with an operator stack
 * while counting operands, then replays the postfix to emit one assignment line per operator.
 */
package s;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Date;

public class Bib {  
    private static String tip = null ;
    private static String pathServ = null ;
    private static int port = 0 ;
    
    public static void init( String tip, String pathServ, int port ) {
        Bib.tip = tip ;
        Bib.pathServ = pathServ ;
        Bib.port = port ;
    }
      
    /**
     * getLocalHost can throw if the local host name does not resolve.
     */
    public static String ping() throws Exception {
        InetAddress localhost = InetAddress.getLocalHost() ;
        return ( "Java " + tip + " " + pathServ + ": " + localhost.getHostName() + " ("
               + localhost.getHostAddress() + ": " + port + ")"
               + ", " + new Date() ) ;
    }
       
    /**
     * add, subtract and multiply use plain int arithmetic, so overflow wraps silently, unlike
     * intPow.
     */
    public static Integer add(Integer a, Integer b) {
        return a + b ;
    }

    public static Integer subtract(Integer a, Integer b) {
        return a - b ;
    }
    
    public static Integer multiply(Integer a, Integer b) {
        return a * b ;
    }    
    
    public static Integer divide(Integer a, Integer b) throws Exception {
        try {
            return a / b ;
        }
        catch ( Exception e ) {
            throw new Exception( "divide: Impartire la zero" + e );
        }
    }
    
    public static Integer mod(Integer a, Integer b) throws Exception {
        try {
            return a % b ;
        }
        catch ( Exception e ) {
            throw new Exception( "mod: Impartire la zero" + e );
        }
    }
    
    public static Integer intPow(Integer v, Integer p) throws Exception {
        int p1 = 1 ;
        try {
            // The counter is long so k <= p still ends when p is Integer.MAX_VALUE; p of zero or
            // less returns 1, and multiplyExact throws on overflow.
            for( long k = 1; k <= p; k++ )
	        p1 = Math.multiplyExact( p1, v ) ;
	    return p1 ;
        }
        catch ( Exception e ) {
            throw new Exception( "intPow: Depasire" + e );
        }
    }
    

static public String toFpp( String sir ) {
    sir = sir.trim() ;
    int i, l, p, top = -1 ;
    String binar = "", nesir = "" ; 
    String sirAux = "", elemPos = "" ;
    String operatori = "+-*/%^" ;
    // Priorities match operatori by index: + and - are 1, * / % are 2, ^ is 3.
    String opPrior = "112223" ;
    String separatori = " \t\n\r" ; 
    String elemValid = "0123456789" + operatori + separatori +"()" ;
    ArrayList stiva = new ArrayList() ;
    ArrayList lstE = new ArrayList() ; 
    StringBuffer e = new StringBuffer( sir ) ;

// Se sterg separatorii si se desfac notatii unare (nu acceptate la ^)
    for( i = e.length()-1; i >= 0; i-- ) {
	char c = e.charAt(i) ;
	elemPos = c + "" ;
	if ( elemValid.indexOf( elemPos ) == -1 )
	    return sir + "\nERROR caracter interzis!\n" ;
	else if ( separatori.indexOf( elemPos ) >= 0 )
	    e.deleteCharAt(i) ;
	if ( i < e.length()-1 ) 
	    elemPos = e.charAt(i+1) + "" ;
	else elemPos = " " ;
	if ( c == '(' )
	    if ( elemPos.equals( "+" ) )
		e.deleteCharAt(i+1) ;
	    else if ( elemPos.equals( "-" ) )
		e.insert( i+1, '0' ) ;
    }
    // primul caracter - operator unar +/-
    if ( e.length() > 0 ) 
	if ( e.charAt( 0 ) == '+' ) e.deleteCharAt( 0 ) ;
	else if ( e.charAt( 0 ) == '-' ) e.insert( 0, "0" ) ;

    // Numbers go to nesir as #digits| and operators and '(' go on stiva. sirAux holds one # per
    // pending operand; each emitted operator consumes two and leaves one, so fewer than two means
    // a missing operand.
    while ( e.length() > 0 ) {
	elemPos = e.charAt( 0 ) + "" ;
	p = operatori.indexOf( elemPos ) ;
        if ( Character.isDigit( e.charAt( 0 ) ) ) { // scaneaza un numar
	    for( l = 0; (l < e.length()) 
	              && (Character.isDigit( e.charAt( l ) )); l++ )
	    ;
	    nesir += "#" + e.substring( 0, l ) + "|" ;
	    sirAux += "#" ;
	    // Leaves the last digit; the deleteCharAt at the loop end removes it.
	    e.delete( 0, l-1 ) ;
	} else if (p != -1 ) { // operator
	    // Pops operators of equal or higher priority, so ^ is left-associative too; a '(' gives q
	    // of -1 and stops the pop.
	    for( ; top >= 0; top-- ) {
		int q = operatori.indexOf( ((Character)stiva.get( top )).charValue() );
		if ( ( q < 0 ) || 
		     ( opPrior.charAt( q ) < opPrior.charAt( p ) ) )
		     break ;
		else {
		    if ( sirAux.length() < 2 ) 
			return sir + "\nERROR operatori fara operanzi\n" ;
		    else {
			nesir += stiva.get( top ) + "" ; // scrie in nesir
			sirAux = sirAux.substring( 0, sirAux.length()-1 ) ;
			stiva.remove( top ) ;
		    }
		}
	    }
	    stiva.add( new Character( e.charAt( 0 ) ) ) ; // depune pe stiva
	    top++ ;
	} else if ( e.charAt( 0 ) == '(' ) { // deschideri de paranteza
	    stiva.add( new Character( e.charAt( 0 ) ) ) ; // depune pe stiva
	    top++ ;
	} else if ( e.charAt( 0 ) == ')' ) { // inchideri de paranteza
	    while ( true ) {
		if ( top < 0 )
		    return sir + "\nERROR paranteze incorecte!\n" ;
		binar = stiva.get( top ) + "" ;
		stiva.remove( top ) ;
		top-- ;
		if ( binar.equals( "(" ) ) break ;
		else if ( sirAux.length() < 2 )
		    return sir + "\nERROR operatori fara operanzi\n" ;
		else {
		    nesir += binar ;
		    sirAux = sirAux.substring( 0, sirAux.length()-1 ) ;
		}
	    }
	    }
	    e.deleteCharAt( 0 ) ;
    }

    for( ; top >= 0; top-- ) { // goleste stiva de operatori
	if ( ((Character)stiva.get( top )).charValue() == '(' ) 
	    return sir + "\nERROR paranteze incorecte!\n" ;
	else if ( sirAux.length() < 2 )
	    return sir + "\nERROR operatori fara operanzi\n" ;
	else {
	    sirAux = sirAux.substring( 0, sirAux.length()-1 ) ;
	    nesir += stiva.get( top ) + "" ;
	    stiva.remove( top ) ;
	}
    }

    // Exactly one operand must remain; empty input leaves none.
    if ( sirAux.length() != 1 ) /* si pt sir="" */
	return sir + "\nERROR prea multi operanzi\n" ;
    StringBuffer n = new StringBuffer( nesir ) ;
    String str = "" ;
    String elem = "" ;
    String elem1 = "", elem2 = "" ;
    int iAux = 0, ri = 0 ;
    char opChar ;

    // Numbers push their quoted digits; each operator takes right operand elem1 and left elem2.
    // Two literals get a fresh numbered temporary, otherwise a temporary is reused. For 2+3*4,
    // nesir is #2|#3|#4|*+ and the lines are 0="3"*"4" then 0="2"+0.
    while ( n.length() > 0 ) {
	if ( n.charAt(0) == '#')  {
	    ri = n.indexOf("|");
	    lstE.add( "\"" + n.substring(1, ri) + "\"" ) ;
	    n.delete(0, ri+1) ;
	}
	else {
	    opChar = n.charAt(0);
	    n.deleteCharAt( 0 ) ;
            elem1 = (String)lstE.get( lstE.size() - 1 ) ;
	    elem2 = (String)lstE.get( lstE.size() - 2 ) ;
	    if ( elem2.charAt(0) == '\"' && elem1.charAt(0) == '\"' ) 
                elem = ( "" + iAux++ ) ;
	    else if ( elem2.charAt(0) == '\"'  )
		elem = elem1;
	    else 
        	elem = elem2 ;
            lstE.set( lstE.size() - 2, elem) ;
            lstE.remove( lstE.size()-1 ) ;
            str += elem + "=" + elem2 + opChar + elem1 + "\n" ;
        }
    }

    // The remaining name is the result, followed by the postfix and the trimmed input.
    str += lstE.get(0) + "\n" ;
    str += nesir + "\n" + sir ;
    return str ;
}
}
