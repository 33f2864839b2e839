/*
 * Static calculator helpers and an infix-to-postfix converter behind the web service. init stores
 * the transport name, path and port that ping later reports. The arithmetic methods work on boxed
 * integers. toFpp turns an infix expression into postfix form plus a list of symbolic evaluation
 * steps. The only shared state is the three static fields, so init must run before ping for its
 * text to be meaningful.
 */
package s;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Date;

public class Bib {

  /**
   * Set by init and read by ping; before init, ping prints null for the strings and 0 for the
   * port.
   */
  private static String tip = null;
  private static String pathServ = null;	//path/nume
  private static int port = 0;

  public static void init(String tip, String pathServ, int port) {
    Bib.tip = tip;
    Bib.pathServ = pathServ;
    Bib.port = port;
  }

  public static String ping() throws Exception {
    InetAddress inetAddress = InetAddress.getLocalHost();
    return "Java " + tip + " " + pathServ + ": " +
      inetAddress.getHostName() + " (" + inetAddress.getHostAddress() + ": " + port + ")" +
      ", " + new Date();
  }

  /**
   * Both operands are unboxed; int overflow wraps around silently here, as in subtract and
   * multiply.
   */
  public static Integer add(Integer op1, Integer op2) {
    return op1 + op2;
  }

  public static Integer subtract(Integer op1, Integer op2) {
    return op1 - op2;
  }

  public static Integer multiply(Integer op1, Integer op2) {
    return op1 * op2;
  }

  /**
   * Any exception from the division, such as ArithmeticException for a zero divisor, is rethrown
   * as a checked Exception whose message includes the original.
   */
  public static Integer divide(Integer op1, Integer op2) throws Exception {
    try {
      return op1 / op2;
    }
    catch (Exception ex) {
      throw new Exception("divide: Impartire la zero" + ex);
    }
  }

  public static Integer mod(Integer op1, Integer op2) throws Exception {
    try {
      return op1 % op2;
    }
    catch (Exception ex) {
      throw new Exception("mod: Impartire la zero" + ex);
    }
  }

  public static Integer intPow(Integer op1, Integer op2) throws Exception {
    int val = 1;
    try {
      // The loop multiplies op2 times, so an op2 of zero or below yields 1; for example, 2 and 3
      // step through 1, 2, 4, 8. multiplyExact throws on int overflow, and the catch rewraps that.
      for (long i = 1; i <= op2; i++)
        val = Math.multiplyExact(val, op1);
      return val;
    }
    catch (Exception ex) {
      throw new Exception("intPow: Depasire" + ex);
    }
  }

  public static String toFpp(String expresie) {
    final String expr = expresie.trim();
    int poz = -1, p = 0; char c;
    String fpp = "";
    // ta lists the binary operators and tp gives their precedence by position: + and - are 1, * /
    // % are 2, and ^ is 3.
    String ta = "+-*/%^", tp = "112223";
    String ts = " \t\n\r", tv = "0123456789" + ta + ts + "()";
    // vc holds one # per operand not yet consumed; each operator sent to output removes one, so a
    // valid expression ends with exactly one.
    String vc = "";

    ArrayList stiva = new ArrayList(), valori = new ArrayList();
    StringBuffer e = new StringBuffer(expr);

    // strip whitespace and normalise unary signs after '('
    for (int i = e.length() - 1; i >= 0; i--) {
      // Scanning right to left keeps indices below i valid after deletions or insertions; a '-'
      // right after '(' gets a 0 inserted, so (-3) becomes (0-3), and a '+' there is dropped.
      if (tv.indexOf(c = e.charAt(i)) == -1)
        return expr + "\nERROR caracter interzis!\n";
      if (ts.indexOf(c) >= 0)
        e.deleteCharAt(i);
      char a = (i < e.length() - 1) ? e.charAt(i + 1) : ' ';
      if (c == '(') {
        if (a == '+')
          e.deleteCharAt(i + 1);
        else if (a == '-')
          e.insert(i + 1, '0');
      }
    }
    // The same unary handling applies to a leading sign: -5+2 becomes 0-5+2.
    if (e.length() > 0) {
      if (e.charAt(0) == '+')
        e.deleteCharAt(0);
      else if (e.charAt(0) == '-') {
        e.insert(0, '0');
      }
    }
    while (e.length() > 0) {
      c = e.charAt(0);
      int pc = ta.indexOf(c);
      if (Character.isDigit(c)) {
        int j = 0;
        while (j < e.length() && Character.isDigit(e.charAt(j)))
          j++;
        fpp += "#" + e.substring(0, j) + "|";
        vc += "#";
        // This deletes only j-1 digits; the shared deleteCharAt at the loop end removes the last
        // one.
        e.delete(0, j - 1);
      }
      else if (pc != -1) {
        // Operators of equal or higher precedence are popped to output, so runs of equal
        // precedence, ^ included, group left to right; a '(' on the stack stops the popping.
        while (poz >= 0) {
          int pt = ta.indexOf(((Character)stiva.get(poz)).charValue());
          if (pt < 0 || tp.charAt(pt) < tp.charAt(pc))
            break;
          int n = vc.length();
          if (n < 2)
            return expr + "\nERROR operatori fara operanzi\n";
          fpp += stiva.get(poz);
          vc = vc.substring(0, n - 1);
          stiva.remove(poz);
          poz--;
        }
        stiva.add(new Character(c));
        poz++;
      }
      else if (c == '(') {
        stiva.add(new Character(c));
        poz++;
      }
      else if (c == ')') {
        // Operators are popped to output until the matching '(', which is discarded; an empty
        // stack means the ')' has no match.
        do {
          if (poz < 0)
            return expr + "\nERROR paranteze incorecte!\n";
          c = ((Character)stiva.get(poz)).charValue();
          stiva.remove(poz);
          poz--;
          if (c == '(')
            break;
          int n = vc.length();
          if (n < 2)
            return expr + "\nERROR operatori fara operanzi\n";
          fpp += c;
          vc = vc.substring(0, n - 1);
        }
        while (true);
      }
      e.deleteCharAt(0);
    }

    // The remaining operators are flushed; a leftover '(' means a parenthesis was never closed.
    for (int i = poz; i >= 0; i--) {
      if (((Character)stiva.get(i)).charValue() == '(')
        return expr + "\nERROR paranteze incorecte!\n";
      int n = vc.length();
      if (n < 2)
        return expr + "\nERROR operatori fara operanzi\n";
      vc = vc.substring(0, n - 1);
      fpp += stiva.get(i);
      stiva.remove(i);
    }
    if (vc.length() != 1)
      return expr + "\nERROR prea multi operanzi\n";

    // evaluate the postfix form symbolically, naming intermediate results 0, 1, ...
    e = new StringBuffer(fpp);
    // k names intermediate results. Operands are pushed quoted; an operator on two quoted values
    // creates a new name, and otherwise it reuses the name of its unquoted operand, which already
    // holds a result.
    int k = 0; String calc = "";
    while (e.length() > 0) {
      c = e.charAt(0);
      if (c == '#') {
        p = e.indexOf("|");
        valori.add("\"" + e.substring(1, p) + "\"");
        e.delete(0, p + 1);
        continue;
      }
      e.deleteCharAt(0);
      int n = valori.size() - 1;
      String v2 = (String)valori.get(n), v1 = (String)valori.get(n - 1), r;
      if (v1.charAt(0) == '"' && v2.charAt(0) == '"')
        r = "" + k++;
      else if (v1.charAt(0) == '"')
        r = v2;
      else
        r = v1;
      valori.set(n - 1, r);
      valori.remove(n);
      calc += r + "=" + v1 + c + v2 + "\n";
    }
    calc += valori.get(0) + "\n";
    // Example: 2+3*4 gives postfix #2|#3|#4|*+ and the steps 0="3"*"4" and 0="2"+0, then the final
    // value 0, followed by the postfix string and the input.
    return calc + fpp + "\n" + expr;
  }
}
