/*
 * Evaluates small boolean condition strings. evaluate splits once on the first logic word found,
 * checked in the order and, or, xor. Each side goes to evaluateBoolean, which splits once on a
 * comparison operator and compares booleans, quoted strings or integer expressions computed by
 * ExpressionCalculator. Text with neither kind of operator is true only when it reads true or
 * 'true'.
 */
package com.kk.drawer.resource;

public class ConditionParser {
	static final String[] LOGIC_OPERATORS = new String[]{" and ", " or ", " xor "};
	/**
	 * Two-character operators come before their one-character prefixes, so "a<=b" is not cut at
	 * "<" leaving "=b". The array index is the type code read by evaluateCompare.
	 */
	static final String[] COMPARE_OPERATORS = new String[]{"<=", "<", ">=", ">", "==", "!="};
	/**
	 * An expression is considered to be a condition when it is a plain
	 * "true"/"false" or contains one of the comparison operators.
	 */
	public static boolean isComparison(String exp){
		if(exp==null || exp.length()==0){
			return false;
		}
		if(exp.equalsIgnoreCase("true") || exp.equalsIgnoreCase("false")){
			return true;
		}
		for(String op : COMPARE_OPERATORS){
			if(exp.contains(op)){
				return true;
			}
		}
		return false;
	}
	/**
	 * If condition is null or empty, returns true.
	 */
	public static boolean evaluate(String condition){
		if(condition==null || condition.length()==0){
			return true;
		}
		return evaluateLogic(condition);
	}
	
	static boolean evaluateLogic(String condition){
		if(condition==null || condition.length()==0){
			return true;
		}
		String[] pair;
		pair=null;
		for(int i=0, length=LOGIC_OPERATORS.length; i<length; i++){
			String op=LOGIC_OPERATORS[i];
			// Each side goes to evaluateBoolean, not back here, so one logic word is handled per
			// condition: "1<2 and 3>4" is true and false, so false. If splitting leaves fewer than
			// two pieces, the whole text goes to evaluateBoolean instead.
			if(condition.contains(op)){
				pair = condition.split(op);
				if(pair.length>=2){
					return evaluateLogicOp(i, pair[0], pair[1]);
				}else{
					break;
				}
			}
		}
		
		return evaluateBoolean(condition);
	}
	
	static boolean evaluateLogicOp(int type, String part1, String part2){
		boolean left=evaluateBoolean(part1);
		boolean right=evaluateBoolean(part2);
		boolean result=false;
		switch(type){
			case 0: // AND
				result=left && right;
				break;
			case 1: // OR
				result=left || right;
				break;
			case 2: // XOR
				result=left ^ right;
				break;
		}
		return result;
	}
	
	static boolean evaluateBoolean(String condition){
		if(condition==null || condition.length()==0){
			return true;
		}
		String[] pair;
		pair=null;
		for(int i=0, length=COMPARE_OPERATORS.length; i<length; i++){
			String op=COMPARE_OPERATORS[i];
			if(condition.contains(op)){
				pair = condition.split(op);
				if(pair.length>=2){
					return evaluateCompare(i, pair[0], pair[1]);
				}else{
					break;
				}
			}
		}
		// No comparison was found, so any other text, including "false" or a number, is false.
		return "true".equalsIgnoreCase(condition) || "'true'".equalsIgnoreCase(condition);
	}
	
	static boolean evaluateCompare(int type, String part1, String part2){
		boolean left;
		boolean right;
		part1=part1.trim();
		part2=part2.trim();
		// Two boolean literals answer only == and !=; any other operator falls through to false.
		if((part1.equalsIgnoreCase("true")||part1.equalsIgnoreCase("false")) 
				&& (part2.equalsIgnoreCase("true")||part2.equalsIgnoreCase("false"))){
			left=part1.equalsIgnoreCase("true");
			right=part2.equalsIgnoreCase("true");
			switch(type){
				case 4:
					return left==right; // ==
				case 5:
					return left!=right; // !=
			}
		}else{
			if(part1.startsWith("'") && part1.endsWith("'")
					&& part2.startsWith("'") && part2.endsWith("'")){
				String leftText=part1.substring(1, part1.length()-1);
				String rightText=part2.substring(1, part2.length()-1);
				// A comma list on the right is a membership test: "'b'=='a,b,c'" is true and
				// "'b'!='a,b,c'" is false. Items are not trimmed, so "'b'=='a, b'" is false.
				if(rightText.contains(",")){
					String[] items=rightText.split(",");
					boolean truth=false;
					if(type==4){ // ==
						// true if any equal
						truth=false;
						for(String str:items){
							if(leftText.equals(str)){
								truth=!truth;
								break;
							}
						}
					}else{
						// false if any equal
						truth=true;
						for(String str:items){
							if(leftText.equals(str)){
								truth=!truth;
								break;
							}
						}				
					}
					return truth;
				}else{
					if(type==4){
						return leftText.equals(rightText);
					}else{
						boolean truth=leftText.equals(rightText);
						return !truth;
					}
				}
			}else{ // numerical
				// Each side is computed and truncated to int, so "1.5<1" compares 1 with 1 and is
				// false. A side that fails to compute counts as 0.
				int num1=ExpressionCalculator.calculateInt(part1);
				int num2=ExpressionCalculator.calculateInt(part2);
				switch(type){
					case 0:
						return num1<=num2;// <=
					case 1:
						return num1<num2;// <
					case 2:
						return num1>=num2;// >=
					case 3:
						return num1>num2;// >
					case 4:
						return num1==num2;// ==
					case 5:
						return num1!=num2;// !=
				}
			}
		}
		
	
		
		return false;
	}

}
