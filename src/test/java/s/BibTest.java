/*
 * Checks Bib.toFpp and Bib.intPow. For a valid infix expression, toFpp returns numbered evaluation
 * steps, the final slot, a '#'-prefixed postfix form and the echoed input; otherwise it returns
 * the input followed by an ERROR line. The intPow test covers exponents of zero or less.
 */
package s;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BibTest {
    @Test
    public void toFppErrors() {
        assertEquals( "2&3\nERROR caracter interzis!\n", Bib.toFpp( "2&3" ) );
        assertEquals( "(1+2\nERROR paranteze incorecte!\n", Bib.toFpp( "(1+2" ) );
        assertEquals( "1+2)\nERROR paranteze incorecte!\n", Bib.toFpp( "1+2)" ) );
        assertEquals( "4*\nERROR operatori fara operanzi\n", Bib.toFpp( "4*" ) );
        assertEquals( "1**2\nERROR operatori fara operanzi\n", Bib.toFpp( "1**2" ) );
        assertEquals( "(*4)\nERROR operatori fara operanzi\n", Bib.toFpp( "(*4)" ) );
        assertEquals( "(1)(2)\nERROR prea multi operanzi\n", Bib.toFpp( "(1)(2)" ) );
        // Blank input is echoed as an empty line and reported with the too-many-operands message,
        // not as an empty expression.
        assertEquals( "\nERROR prea multi operanzi\n", Bib.toFpp( "  " ) );
    }

    @Test
    public void toFppUnarySignsAndBlanks() {
        // A leading minus becomes 0 minus its operand, and a leading plus is dropped; the echoed
        // input keeps its inner blank.
        assertEquals( "0=\"0\"-\"3\"\n0\n#0|#3|-\n- 3", Bib.toFpp( "- 3" ) );
        assertEquals( "0=\"2\"*\"3\"\n0\n#2|#3|*\n+2*3", Bib.toFpp( "+2*3" ) );
        assertEquals( "0=\"0\"-\"2\"\n0=0*\"3\"\n1=\"4\"+\"5\"\n0=0*1\n0\n#0|#2|-#3|*#4|#5|+*\n( - 2)*3*(+4+5)",
                      Bib.toFpp( "( - 2)*3*(+4+5)" ) );
    }

    @Test
    public void toFppEqualPrioritiesGroupFromTheLeft() {
        // Slot 0 holds each result in turn, so 8-3-2 is (8-3)-2 = 3, and ^ also groups from the
        // left: (2^3)^2 = 64.
        assertEquals( "0=\"8\"-\"3\"\n0=0-\"2\"\n0\n#8|#3|-#2|-\n8-3-2", Bib.toFpp( "8-3-2" ) );
        assertEquals( "0=\"2\"^\"3\"\n0=0^\"2\"\n0\n#2|#3|^#2|^\n2^3^2", Bib.toFpp( "2^3^2" ) );
    }

    @Test
    public void intPowOfZeroOrLessIsOne() throws Exception {
        assertEquals( Integer.valueOf( 1 ), Bib.intPow( 5, 0 ) );
        assertEquals( Integer.valueOf( 1 ), Bib.intPow( 5, -2 ) );
    }
}
