/*
 * Evaluates arithmetic formula strings by recursive splitting. calculate strips spaces, and
 * extractParentheses swaps each bracketed group for a "$n" placeholder kept in the static
 * subExpressions list. evaluateExpression then splits on the loosest operators first: + and -,
 * then *, / and %, then &, |, >> and <<. Last come a leading √, 0x, sin, cos, tan or $ prefix, or
 * a plain number. Any failure inside becomes an ArithmeticException, which calculate turns into 0.
 */
package com.kk.drawer.resource;

import java.util.ArrayList;

public class ExpressionCalculator {
	/**
	 * Shared by every call and cleared at the start of each calculate, so placeholder numbers stay
	 * valid only until the next calculate begins.
	 */
	static ArrayList subExpressions = new ArrayList();

	/**
	 * Check an expression for operators.
	 */
	public static boolean hasOperator(String source) {
		// True if any operator character or function name appears; the minus in a negative literal
		// such as "-5" counts too.
		int i = source.indexOf('+');
		if(i >= 0) 
			return true;
		i = source.indexOf('-');
		if(i >= 0) 
			return true;
		i = source.indexOf('*');
		if(i >= 0) 
			return true;
		i = source.indexOf('/');
		if(i >= 0) 
			return true;
		i = source.indexOf('%');
		if(i >= 0) 
			return true;
		i = source.indexOf('-');
		if(i >= 0) 
			return true;
		i = source.indexOf(0x221A); // square root
		if(i >= 0) 
			return true;
		i = source.indexOf("sin");
		if(i >= 0) 
			return true;
		i = source.indexOf("cos");
		if(i >= 0) 
			return true;
		i = source.indexOf("tan");
		if(i >= 0) 
			return true;
		i = source.indexOf('&');
		if(i >= 0) 
			return true;
		i = source.indexOf('|');
		if(i >= 0) 
			return true;
		i = source.indexOf('^');
		if(i >= 0) 
			return true;
		i = source.indexOf(">>");
		if(i >= 0) 
			return true;
		i = source.indexOf("<<");
		if(i >= 0) 
			return true;

		return false;
	}
	
	public static double calculate(String source){
		// Empty input, or any '#' in it, gives 0 without evaluating.
		if(source == null || source.length() == 0 || source.indexOf("#") >= 0) 
			return 0;
		String formula = source.replace(" ", "");
		subExpressions.clear();
		double result=0;
		try{
			// Example "(1+2)*3": the group becomes "$0", leaving "$0*3", which evaluates to 3*3 =
			// 9.
			result=evaluateExpression(extractParentheses(formula));
		}catch(ArithmeticException e){
			e.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}
		return result;
	}
	
	public static float calculateFloat(String source){
		return (float) calculate(source);
	}
	
	public static int calculateInt(String source){
		// The value passes through float and is then truncated toward zero: 2.9 gives 2 and -2.9
		// gives -2.
		return (int) calculateFloat(source);
	}
	/**
	 * Replaces parenthesised sub expressions, innermost last one first,
	 * with "$index" placeholders and stores them in subExpressions.
	 * Returns the rewritten expression.
	 */
	public static String extractParentheses(String f){
		
		int open;
	
		int close;
	
		String sub;
	
		if(f.matches("[+-//*/]{2,}")){
		 throw new ArithmeticException();
		}
		// The last "(" always opens an innermost group, since its closing ")" is the first one
		// after it. "((1+2)*3)" becomes "($0*3)" and then "$1", with subExpressions holding "1+2"
		// and then "$0*3".
		open = f.lastIndexOf("(");
	
		if(open!=-1){
	
			for(int i = open; i < f.length(); i++){
	
				if(f.charAt(i) == ')') {
	
					close = i;
	
					sub = f.substring(open+1, close);
	
					String pre = f.substring(0, open);
	
					f = pre + "$" + subExpressions.size() + f.substring(close+1, f.length());
	
					subExpressions.add(sub);
	
					return extractParentheses(f);
	
				}
	
			}
	
			// An opening bracket with no closing bracket after it is left in place.
			return f;
	
		}
	
		else return f;
	
	}
	
	public static double evaluateExpression(String e) {
		try {
			// The order of these tests sets precedence, because the operator split first binds
			// loosest. So "1+2&3" is 1+(2&3) = 3, and "4|1&1" is (4|1)&1 = 1.
			if (e.lastIndexOf("+") == -1 && e.lastIndexOf("-") == -1) {
				if (e.lastIndexOf("*") == -1 && e.lastIndexOf("/") == -1 && e.lastIndexOf("%") == -1) {
					if(e.lastIndexOf("&") != -1) {
						return evalBitAnd(e);
					} else if(e.lastIndexOf("|") != -1) {
						return evalBitOr(e);
					} else if(e.lastIndexOf(">>") != -1) {
						return evalShiftRight(e);
					} else if(e.lastIndexOf("<<") != -1) {
						return evalShiftLeft(e);
					} else if(e.indexOf(0x221A) == 0) {
						return evalSqrt(e);
					} else if(e.indexOf("0x") == 0) {
						return evalHex(e);
					} else if(e.indexOf("sin") == 0) {
						return evalSin(e);
					} else if(e.indexOf("cos") == 0) {
						return evalCos(e);
					} else if(e.indexOf("tan") == 0) {
						return evalTan(e);
					} else if (e.indexOf("$") == 0) {
						return evalSubExpression(e);
					} else {
						return Double.parseDouble(e);
					}
	
				} else {
					return evalMulDiv(e);
				}
			} else {
				return evalAddSub(e);
			}
		} catch (NumberFormatException ex) {
			throw new ArithmeticException();
		} catch (Exception ex) {
			throw new ArithmeticException();
		}
	}
	
	/**
	 * Splitting at the last sign keeps left-to-right order: "10-2-3" is (10-2)-3 = 5 and "10-2+3"
	 * is (10-2)+3 = 11.
	 */
	public static double evalAddSub(String e) {
		double result = 0;
		// Splits at whichever of + and - appears later. A leading sign has an empty left side, so
		// "-5" is 0-5. A sign right after *, / or % belongs to its number, so "2*-3" is 2*(-3).
		int plus = lastAddSub(e, '+');
		int minus = lastAddSub(e, '-');
		if (plus == -1 && minus == -1) {
			return evalMulDiv(e);
		}
		if (plus - minus > 0) {
			int pos = plus;
			// the plus sign is the later
			if(!e.substring(0, pos).equals("")) // a leading sign has no left operand
				result = evaluateExpression(e.substring(0, pos));
			result += evaluateExpression(e.substring(pos + 1, e.length()));
		} else {
			int pos = minus;
			// the minus sign is the later
			if(!e.substring(0, pos).equals("")) // a leading sign has no left operand
				result = evaluateExpression(e.substring(0, pos));
			result -= evaluateExpression(e.substring(pos + 1, e.length()));
		}

		return result;
	}

	/** The last index of op that is not a sign right after *, / or %, or -1. */
	static int lastAddSub(String e, char op) {
		int pos = e.lastIndexOf(op);
		// Walks left past signs that follow *, / or %. A sign at index 0 is kept, which is how a
		// leading sign is found.
		while (pos > 0 && "*/%".indexOf(e.charAt(pos - 1)) >= 0) {
			pos = e.lastIndexOf(op, pos - 1);
		}
		return pos;
	}
	
	public static int evalBitAnd(String f) {
		// Splits at the first '&' and rounds both sides to int: "2.6&3" is 3&3 = 3.
		int pos = f.indexOf("&");
		int op1 = (int)Math.round(evaluateExpression(f.substring(0, pos)));
		int op2 = (int)Math.round(evaluateExpression(f.substring(pos+1, f.length())));

		return op1 & op2;
	}

	public static int evalBitOr(String f) {
		int pos = f.indexOf("|");
		int op1 = (int)Math.round(evaluateExpression(f.substring(0, pos)));
		int op2 = (int)Math.round(evaluateExpression(f.substring(pos+1, f.length())));

		return op1 | op2;
	}

	public static int evalShiftLeft(String f) {
		// Shift chains group to the right: "1<<2<<1" is 1<<(2<<1) = 16.
		int pos = f.indexOf("<<");
		int op1 = (int)Math.round(evaluateExpression(f.substring(0, pos)));
		int op2 = (int)Math.round(evaluateExpression(f.substring(pos+2, f.length())));

		return op1 << op2;
	}

	public static int evalShiftRight(String f) {
		int pos = f.indexOf(">>");
		int op1 = (int)Math.round(evaluateExpression(f.substring(0, pos)));
		int op2 = (int)Math.round(evaluateExpression(f.substring(pos+2, f.length())));

		return op1 >> op2;
	}

	public static double evalMulDiv(String e){
		double result = 0;
		
		int p1;
	
		int p2;
	
		int p3;
	
		// Splitting at the last of *, / and % keeps left-to-right order: "8/2*2" is (8/2)*2 = 8.
		p1 = e.lastIndexOf("*");
	
		p2 = e.lastIndexOf("/");
	
		p3 = e.lastIndexOf("%");
	
		if (p1 > p2 && p1 > p3) {
	
			result = evaluateExpression(e.substring(0, p1)) * evaluateExpression(e.substring(p1 + 1, e.length()));
	
} else if (p2 > p1 && p2 > p3) {
	
			String dividendExpression = e.substring(0, p2);
	
			String divisorExpression = e.substring(p2 + 1, e.length());
	
			// Only the divisor decides the mode. "7/2" and "7.5/2" give 3 by int division, while
			// "7/2.0" gives 3.5, and a group or function with a fraction, such as "7/(1+0.5)",
			// divides exactly. An int division by zero throws, and calculate turns that into 0.
			double divisor = evaluateExpression(divisorExpression);
			if(divisorExpression.indexOf(".") >= 0 || divisor != (int) divisor)
			{
				result = evaluateExpression(dividendExpression) / divisor;
			} else {
				result = (int)evaluateExpression(dividendExpression) / (int)divisor;
			}
	
		} else {
	
			// The remainder works on doubles, so "7.5%2" gives 1.5.
			result = (evaluateExpression(e.substring(0, p3))) % evaluateExpression(e.substring(p3 + 1, e.length()));
	
		}
	
		return result; 
	}
	
	public static double evalSqrt(String f) {
		String ta[] = f.split("\u221A");

		// The root is turned back into text and parsed again: "√16" gives "4.0" and then 4.0. Only
		// the text after the symbol is used.
		return evaluateExpression(Math.sqrt(evaluateExpression(ta[1])) + "");
}

	public static double evalSubExpression(String f) {
		String ta[] = f.split("\\$");

		// ta[1] is the index after "$", so "$1" evaluates the second stored group, resolving any
		// placeholders inside it.
		return evaluateExpression((String) subExpressions.get(Integer.parseInt(ta[1])));
	}

	private static double evalSin(String f) {
		String ta[] = f.split("sin");
		// Angles are taken in degrees and converted to radians, so "sin30" gives about 0.5, and
		// "sin(30)" works through a placeholder.
		return Math.sin(evaluateExpression(ta[1])*0.017453292519943295);
	}

	private static double evalCos(String f) {
		String ta[] = f.split("cos");
		return Math.cos(evaluateExpression(ta[1])*0.017453292519943295);
	}

	private static double evalTan(String f) {
		String ta[] = f.split("tan");
		return Math.tan(evaluateExpression(ta[1])*0.017453292519943295);
	}

	private static int evalHex(String f) {
		// Removes the 0x prefix and parses the rest in base 16: "0xff" gives 255.
		return Integer.parseInt(f.replace("0x", ""), 16);
	}
}
