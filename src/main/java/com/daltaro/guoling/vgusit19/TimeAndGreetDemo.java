/*
 * Holds many separate copies of a few small routines: printing a greeting, comparing readings of
 * the system clock, returning a new Date, throwing a checked exception wrapped in a
 * RuntimeException, and running an empty ten-step loop. The methods share no fields and none calls
 * another, so any of them can be called alone and in any order. Within each group the numbered
 * copies have identical bodies; only their names differ.
 */
package com.daltaro.guoling.vgusit19;

import java.util.Date;

public class TimeAndGreetDemo {

    /**
     * Takes a String[] like a main method but never reads it, so null or an empty array behave the
     * same. It prints Hello and a line separator to standard output.
     */
    public static void sayHello1(String[] args) {

        System.out.println("Hello");

    }

    public static void sayHello2(String[] args) {

        System.out.println("Hello");

    }

    public static void sayHello3(String[] args) {

        System.out.println("Hello");

    }

    public static void sayHello4(String[] args) {

        System.out.println("Hello");

    }

    /**
     * Same body as sayHello1; its argument is also unused.
     */
    public static void sayHello5(String[] args) {

        System.out.println("Hello");

    }

    public static void sayHello6(String[] args) {

        System.out.println("Hello");

    }

    public static void sayHello7(String[] args) {

        System.out.println("Hello");

    }

    /**
     * Reads the clock once into t, then reads it again for each test. The two comparisons can
     * therefore see different later readings.
     */
    public void checkClockTime1(){
	long t=System.currentTimeMillis();

	// True only if the wall clock was set back between the reads, because System.currentTimeMillis
	// follows the system clock and is not monotonic.
	if (System.currentTimeMillis()<t){
	    System.out.println("Time travelling, woo hoo!");
	} else if (System.currentTimeMillis()==t){
		System.out.println("Time stood still!");
	}
	else {
		// Reached when the first new read was not below t and the second differs from t, for
		// example reads of 1000, 1000 and then 1001.
		System.out.println("Ok, time still moving forward");
	}

    }

    /**
     * Each call builds a new Date set to the moment of the call, so two calls return distinct
     * objects that the caller can change freely.
     */
    public Date getCurrentDate1(){

	return new Date();

    }

    public Date getCurrentDate2(){

	return new Date();

    }

    public Date getCurrentDate3(){

	return new Date();

    }

    /**
     * Always throws. The checked Exception is caught at once and rethrown unchecked, so the method
     * needs no throws clause.
     */
    public void throwWrappedException1(){
	try {
	    throw new Exception("Failed");
	} catch (Exception e){
	    // The thrown RuntimeException has the original Exception as its cause, and its message is
	    // that cause's toString, java.lang.Exception: Failed.
	    throw new RuntimeException(e);
	}
    }

    public void throwWrappedException2(){
	try {
	    throw new Exception("Failed");
	} catch (Exception e){
	    throw new RuntimeException(e);
	}
    }

    public Date getCurrentDate4(){

	return new Date();

    }

    public Date getCurrentDate5(){

	return new Date();

    }

    /**
     * Same logic as checkClockTime1, with the same three possible messages.
     */
    public void checkClockTime2(){
	long t=System.currentTimeMillis();

	if (System.currentTimeMillis()<t){
	    System.out.println("Time travelling, woo hoo!");
	} else if (System.currentTimeMillis()==t){
		System.out.println("Time stood still!");
	}
	else {
		System.out.println("Ok, time still moving forward");
	}

    }

    public Date getCurrentDate6(){

	return new Date();

    }

    public Date getCurrentDate7(){

	return new Date();

    }

    /**
     * Callers see a RuntimeException whose getCause returns the Exception with message Failed;
     * nothing else happens before the throw.
     */
    public void throwWrappedException3(){
	try {
	    throw new Exception("Failed");
	} catch (Exception e){
	    throw new RuntimeException(e);
	}
    }

    /**
     * The outcome depends only on clock timing, so repeated calls can print different lines.
     */
    public void checkClockTime3(){
	long t=System.currentTimeMillis();

	if (System.currentTimeMillis()<t){
	    System.out.println("Time travelling, woo hoo!");
	} else if (System.currentTimeMillis()==t){
		System.out.println("Time stood still!");
	}
	else {
		System.out.println("Ok, time still moving forward");
	}

    }

    public void throwWrappedException4(){
	try {
	    throw new Exception("Failed");
	} catch (Exception e){
	    throw new RuntimeException(e);
	}
    }

    public void checkClockTime4(){
	long t=System.currentTimeMillis();

	if (System.currentTimeMillis()<t){
	    System.out.println("Time travelling, woo hoo!");
	} else if (System.currentTimeMillis()==t){
		System.out.println("Time stood still!");
	}
	else {
		System.out.println("Ok, time still moving forward");
	}

    }

    public void checkClockTime5(){
	long t=System.currentTimeMillis();

	if (System.currentTimeMillis()<t){
	    System.out.println("Time travelling, woo hoo!");
	} else if (System.currentTimeMillis()==t){
		System.out.println("Time stood still!");
	}
	else {
		System.out.println("Ok, time still moving forward");
	}

    }

    public void throwWrappedException5(){
	try {
	    throw new Exception("Failed");
	} catch (Exception e){
	    throw new RuntimeException(e);
	}
    }

    public void throwWrappedException6(){
	try {
	    throw new Exception("Failed");
	} catch (Exception e){
	    throw new RuntimeException(e);
	}
    }

    public void checkClockTime6(){
	long t=System.currentTimeMillis();

	if (System.currentTimeMillis()<t){
	    System.out.println("Time travelling, woo hoo!");
	} else if (System.currentTimeMillis()==t){
		System.out.println("Time stood still!");
	}
	else {
		System.out.println("Ok, time still moving forward");
	}

    }

    /**
     * Returns a new Date on each call, like the other getCurrentDate copies.
     */
    public Date getCurrentDate8(){

	return new Date();

    }

    public void throwWrappedException7(){
	try {
	    throw new Exception("Failed");
	} catch (Exception e){
	    throw new RuntimeException(e);
	}
    }

    public void checkClockTime7(){
	long t=System.currentTimeMillis();

	if (System.currentTimeMillis()<t){
	    System.out.println("Time travelling, woo hoo!");
	} else if (System.currentTimeMillis()==t){
		System.out.println("Time stood still!");
	}
	else {
		System.out.println("Ok, time still moving forward");
	}

    }

    public void checkClockTime8(){
	long t=System.currentTimeMillis();

	if (System.currentTimeMillis()<t){
	    System.out.println("Time travelling, woo hoo!");
	} else if (System.currentTimeMillis()==t){
		System.out.println("Time stood still!");
	}
	else {
		System.out.println("Ok, time still moving forward");
	}

    }

    /**
     * Same logic as the other checkClockTime copies, even though its number breaks the sequence.
     */
    public void checkClockTime19(){
	long t=System.currentTimeMillis();

	if (System.currentTimeMillis()<t){
	    System.out.println("Time travelling, woo hoo!");
	} else if (System.currentTimeMillis()==t){
		System.out.println("Time stood still!");
	}
	else {
		System.out.println("Ok, time still moving forward");
	}

    }

    public Date getCurrentDate9(){

	return new Date();

    }

    public Date getCurrentDate10(){

	return new Date();

    }

    /**
     * On a fast machine the same-millisecond branch is common, because the reads are only
     * nanoseconds apart.
     */
    public void checkClockTime10(){
	long t=System.currentTimeMillis();

	if (System.currentTimeMillis()<t){
	    System.out.println("Time travelling, woo hoo!");
	} else if (System.currentTimeMillis()==t){
		System.out.println("Time stood still!");
	}
	else {
		System.out.println("Ok, time still moving forward");
	}

    }

    public void checkClockTime11(){
	long t=System.currentTimeMillis();

	if (System.currentTimeMillis()<t){
	    System.out.println("Time travelling, woo hoo!");
	} else if (System.currentTimeMillis()==t){
		System.out.println("Time stood still!");
	}
	else {
		System.out.println("Ok, time still moving forward");
	}

    }

    public Date getCurrentDate11(){

	return new Date();

    }

    public void checkClockTime12(){
	long t=System.currentTimeMillis();

	if (System.currentTimeMillis()<t){
	    System.out.println("Time travelling, woo hoo!");
	} else if (System.currentTimeMillis()==t){
		System.out.println("Time stood still!");
	}
	else {
		System.out.println("Ok, time still moving forward");
	}

    }

    /**
     * Completes only by throwing, so any code placed after the try statement could not run.
     */
    public void throwWrappedException8(){
	try {
	    throw new Exception("Failed");
	} catch (Exception e){
	    throw new RuntimeException(e);
	}
    }

    public Date getCurrentDate12(){

	return new Date();

    }

    /**
     * Three separate clock reads take place, one into t and one in each of the first two
     * conditions.
     */
    public void checkClockTime13(){
	long t=System.currentTimeMillis();

	if (System.currentTimeMillis()<t){
	    System.out.println("Time travelling, woo hoo!");
	} else if (System.currentTimeMillis()==t){
		System.out.println("Time stood still!");
	}
	else {
		System.out.println("Ok, time still moving forward");
	}

    }

    public void checkClockTime14(){
	long t=System.currentTimeMillis();

	if (System.currentTimeMillis()<t){
	    System.out.println("Time travelling, woo hoo!");
	} else if (System.currentTimeMillis()==t){
		System.out.println("Time stood still!");
	}
	else {
		System.out.println("Ok, time still moving forward");
	}

    }

    public void throwWrappedException9(){
	try {
	    throw new Exception("Failed");
	} catch (Exception e){
	    throw new RuntimeException(e);
	}
    }

    public void throwWrappedException10(){
	try {
	    throw new Exception("Failed");
	} catch (Exception e){
	    throw new RuntimeException(e);
	}
    }

    /**
     * The Date holds milliseconds since the epoch, taken from the same clock as
     * System.currentTimeMillis.
     */
    public Date getCurrentDate13(){

	return new Date();

    }

    public Date getCurrentDate14(){

	return new Date();

    }

    public Date getCurrentDate15(){

	return new Date();

    }

    public void throwWrappedException11(){
	try {
	    throw new Exception("Failed");
	} catch (Exception e){
	    throw new RuntimeException(e);
	}
    }

    /**
     * If the first condition's read is below t, the method prints the time-travel line and makes
     * no second read.
     */
    public void checkClockTime15(){
	long t=System.currentTimeMillis();

	if (System.currentTimeMillis()<t){
	    System.out.println("Time travelling, woo hoo!");
	} else if (System.currentTimeMillis()==t){
		System.out.println("Time stood still!");
	}
	else {
		System.out.println("Ok, time still moving forward");
	}

    }

    public void checkClockTime16(){
	long t=System.currentTimeMillis();

	if (System.currentTimeMillis()<t){
	    System.out.println("Time travelling, woo hoo!");
	} else if (System.currentTimeMillis()==t){
		System.out.println("Time stood still!");
	}
	else {
		System.out.println("Ok, time still moving forward");
	}

    }

    public Date getCurrentDate16(){

	return new Date();

    }

    public Date getCurrentDate17(){

	return new Date();

    }

    public void checkClockTime17(){
	long t=System.currentTimeMillis();

	if (System.currentTimeMillis()<t){
	    System.out.println("Time travelling, woo hoo!");
	} else if (System.currentTimeMillis()==t){
		System.out.println("Time stood still!");
	}
	else {
		System.out.println("Ok, time still moving forward");
	}

    }

    public void checkClockTime18(){
	long t=System.currentTimeMillis();

	if (System.currentTimeMillis()<t){
	    System.out.println("Time travelling, woo hoo!");
	} else if (System.currentTimeMillis()==t){
		System.out.println("Time stood still!");
	}
	else {
		System.out.println("Ok, time still moving forward");
	}

    }

    /**
     * Despite its number, it sits after checkClockTime18 and behaves the same as the others.
     */
    public void checkClockTime9(){
	long t=System.currentTimeMillis();

	if (System.currentTimeMillis()<t){
	    System.out.println("Time travelling, woo hoo!");
	} else if (System.currentTimeMillis()==t){
		System.out.println("Time stood still!");
	}
	else {
		System.out.println("Ok, time still moving forward");
	}

    }

    public Date getCurrentDate18(){

	return new Date();

    }

    /**
     * Each call creates both exceptions anew, so every throw carries a fresh stack trace from this
     * method.
     */
    public void throwWrappedException12(){
	try {
	    throw new Exception("Failed");
	} catch (Exception e){
	    throw new RuntimeException(e);
	}
    }

    /**
     * The last clock-comparison copy; its printed output depends only on the timing of the three
     * reads.
     */
    public void checkClockTime20(){
	long t=System.currentTimeMillis();

	if (System.currentTimeMillis()<t){
	    System.out.println("Time travelling, woo hoo!");
	} else if (System.currentTimeMillis()==t){
		System.out.println("Time stood still!");
	}
	else {
		System.out.println("Ok, time still moving forward");
	}

    }

    /**
     * Counts i from 0 to 9 with an empty body, so the loop runs ten times and leaves no result or
     * side effect; a JIT compiler may remove it.
     */
    public void spinLoop1(){

	for (int i = 0; i < 10; i++){
	}

    }

    public void spinLoop2(){

	for (int i = 0; i < 10; i++){
	}

    }

    public void spinLoop3(){

	for (int i = 0; i < 10; i++){
	}

    }

    /**
     * Same empty ten-step loop as spinLoop1.
     */
    public void spinLoop4(){

	for (int i = 0; i < 10; i++){
	}

    }

    public void spinLoop5(){

	for (int i = 0; i < 10; i++){
	}

    }

    public void spinLoop6(){

	for (int i = 0; i < 10; i++){
	}

    }

    public void spinLoop7(){

	for (int i = 0; i < 10; i++){
	}

    }

    public void spinLoop8(){

	for (int i = 0; i < 10; i++){
	}

    }

    /**
     * Last of the loop copies; like the rest it takes no input and returns nothing.
     */
    public void spinLoop9(){

	for (int i = 0; i < 10; i++){
	}

    }

}
