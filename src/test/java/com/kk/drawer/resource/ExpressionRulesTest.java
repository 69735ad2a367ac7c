/*
 * Checks, through fixed inputs and the values they must give, how ExpressionCalculator.calculate
 * turns a formula string into a double and how ConditionParser.evaluate turns a condition string
 * into a boolean. Each call stands alone, so no state passes between the calls or the tests.
 */
package com.kk.drawer.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The theme engine's expression and condition rules, as the theme files use them. */
@RunWith(RobolectricTestRunner.class)
public class ExpressionRulesTest {

	@Test
	public void arithmeticKeepsPrecedenceOrderAndParentheses() {
		// Equal operators apply left to right: 8-2-1 is (8-2)-1 = 5, and 8/2*3 is (8/2)*3 = 12.
		assertEquals(5.0, ExpressionCalculator.calculate("8-2-1"), 0);
		assertEquals(12.0, ExpressionCalculator.calculate("8/2*3"), 0);
		assertEquals(20.0, ExpressionCalculator.calculate("(1+(2*3)-2)*4"), 0);
		assertEquals(-5.0, ExpressionCalculator.calculate("-5"), 0);
		// Spaces inside the text do not stop the calculation.
		assertEquals(3.0, ExpressionCalculator.calculate("1 + 2&3"), 0);
		// A sign after *, / or % belongs to the number.
		assertEquals(-6.0, ExpressionCalculator.calculate("2*-3"), 0);
		// 1-2*-3 is 1-(-6) = 7: the minus after * is a sign, while the first minus stays a
		// subtraction.
		assertEquals(7.0, ExpressionCalculator.calculate("1-2*-3"), 0);
	}

	@Test
	public void divisionModeFollowsTheDivisorText() {
		// With no point in the divisor text the quotient is cut to a whole number: 7/2 gives 3,
		// while 7/2.0 gives 3.5.
		assertEquals(3.0, ExpressionCalculator.calculate("7/2"), 0);
		assertEquals(3.5, ExpressionCalculator.calculate("7/2.0"), 0);
		// A bracketed divisor with a point inside divides exactly: 9/1.5 = 6.
		assertEquals(6.0, ExpressionCalculator.calculate("9/(1+0.5)"), 1e-9);
		assertEquals(3.0, ExpressionCalculator.calculate("6/(1*2)"), 0);
		// % keeps the fraction of the dividend: 7.5 % 2 leaves 1.5.
		assertEquals(1.5, ExpressionCalculator.calculate("7.5%2"), 0);
	}

	@Test
	public void functionsHexAndShifts() {
		// sin takes degrees, so sin90 is 1; the root sign before 9 gives 3.
		assertEquals(1.0, ExpressionCalculator.calculate("sin90"), 1e-9);
		assertEquals(3.0, ExpressionCalculator.calculate("\u221A9"), 1e-9);
		assertEquals(255.0, ExpressionCalculator.calculate("0xff"), 0);
		assertEquals(8.0, ExpressionCalculator.calculate("1<<3"), 0);
		// & works on whole numbers after rounding: 5.6 becomes 6, and 6 & 3 (110 & 011) is 2.
		assertEquals(2.0, ExpressionCalculator.calculate("5.6&3"), 0);
	}

	@Test
	public void failuresAndUnresolvedTagsGiveZero() {
		// Every failure gives 0 instead of an exception: an unresolved #hour tag, division by
		// zero, plain letters and null.
		assertEquals(0.0, ExpressionCalculator.calculate("#hour*30"), 0);
		assertEquals(0.0, ExpressionCalculator.calculate("1/0"), 0);
		assertEquals(0.0, ExpressionCalculator.calculate("abc"), 0);
		assertEquals(0.0, ExpressionCalculator.calculate(null), 0);
	}

	@Test
	public void comparisonsAreNumericAndTruncated() {
		assertTrue(ConditionParser.evaluate("3+4>=7"));
		// Both sides are cut to whole numbers before comparing, so 1.5<1.9 becomes 1<1, which is
		// false.
		assertFalse(ConditionParser.evaluate("1.5<1.9"));
		assertTrue(ConditionParser.evaluate("2!=3"));
		// Empty text holds true, and a lone number with no comparison operator is false.
		assertTrue(ConditionParser.evaluate(""));
		assertFalse(ConditionParser.evaluate("1"));
	}

	@Test
	public void stringsListsAndBooleans() {
		// == against a comma list tests membership, and items keep their spaces, so ' b' does not
		// match 'b'.
		assertTrue(ConditionParser.evaluate("'b'=='a,b,c'"));
		assertFalse(ConditionParser.evaluate("'b'!='a,b,c'"));
		assertFalse(ConditionParser.evaluate("'b'=='a, b'"));
		// Booleans compare by equality; true<false is false.
		assertTrue(ConditionParser.evaluate("true!=false"));
		assertFalse(ConditionParser.evaluate("true<false"));
	}

	@Test
	public void oneLogicOperatorOnTwoParts() {
		assertTrue(ConditionParser.evaluate("1<2 and 3>2"));
		assertTrue(ConditionParser.evaluate("1>2 or 3>2"));
		assertFalse(ConditionParser.evaluate("1<2 xor 3>2"));
		// This chain still holds true although its last part is false, because only one logic
		// operator joins two parts.
		assertTrue(ConditionParser.evaluate("1<2 and 3>2 and 1>2"));
		// isComparison needs an operator, not just a tag.
		assertTrue(ConditionParser.isComparison("#hour>=12"));
		assertFalse(ConditionParser.isComparison("#hour"));
	}
}
