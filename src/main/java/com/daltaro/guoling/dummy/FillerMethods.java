/*
 * Holds five groups of stateless members: static methods that print "Hello", methods that return a
 * new Date for the current time, methods that always throw a RuntimeException wrapping a checked
 * Exception, methods that compare successive readings of System.currentTimeMillis and print a
 * verdict, and methods that run an empty ten-step loop. Within each group the numbered copies have
 * identical bodies, so any one behaves like the others. The class has no fields, so no call
 * depends on another and calls may come in any order.
 */
package com.daltaro.guoling.dummy;

import java.util.Date;

/**
 * Only the implicit no-argument constructor exists; an instance is needed for every method except
 * the static printHello ones.
 */
public class FillerMethods {

    /**
     * The array argument is never read, so null or an empty array works the same; each call writes
     * one line to standard output.
     */
    public static void printHello1(String[] somewhere) {
        System.out.println("Hello");
    }

    public static void printHello2(String[] somewhere) {
        System.out.println("Hello");
    }

    public static void printHello3(String[] somewhere) {
        System.out.println("Hello");
    }

    public static void printHello4(String[] somewhere) {
        System.out.println("Hello");
    }

    public static void printHello5(String[] somewhere) {
        System.out.println("Hello");
    }

    public static void printHello6(String[] somewhere) {
        System.out.println("Hello");
    }

    public static void printHello7(String[] somewhere) {
        System.out.println("Hello");
    }

    /**
     * Same body as printHello1 through printHello7; changing one copy does not change the others.
     */
    public static void printHello8(String[] somewhere) {
        System.out.println("Hello");
    }

    /**
     * Each call allocates a fresh Date holding the current wall-clock time in milliseconds, so two
     * calls never return the same object and a caller may mutate its result without affecting
     * later calls.
     */
    public Date getNowDate1() {
        return new Date();
    }

    /**
     * Never returns normally: the checked Exception thrown inside the try is caught at once and
     * rethrown as an unchecked RuntimeException, which lets the method omit a throws clause.
     */
    public void throwWrapped1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The caught exception becomes the cause, so getCause() on what the caller catches
            // yields the Exception with message "Failed", and the RuntimeException's own message
            // is that cause's toString().
            throw new RuntimeException(e);
        }
    }

    public Date getNowDate2() {
        return new Date();
    }

    /**
     * Reads the clock up to three times: once into before, once for the first test and, only if
     * that test fails, again for the second test, so each comparison sees its own reading.
     */
    public void checkClockTime1() {
        long before = System.currentTimeMillis();
        // System.currentTimeMillis is wall-clock time, so a later reading can be smaller if the
        // system clock is set back; that is the only way this branch runs.
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            // Reached only when the third reading equals before. If the second reading matched but
            // the clock ticked before the third, control falls to the last branch instead:
            // before=1000, second reading 1000 fails the first test, third reading 1001 prints the
            // forward message.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockTime2() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getNowDate3() {
        return new Date();
    }

    public Date getNowDate4() {
        return new Date();
    }

    public void throwWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockTime3() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getNowDate5() {
        return new Date();
    }

    public Date getNowDate6() {
        return new Date();
    }

    public void checkClockTime4() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getNowDate7() {
        return new Date();
    }

    public Date getNowDate8() {
        return new Date();
    }

    public void throwWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getNowDate9() {
        return new Date();
    }

    public Date getNowDate10() {
        return new Date();
    }

    public Date getNowDate11() {
        return new Date();
    }

    public void checkClockTime5() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockTime6() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getNowDate12() {
        return new Date();
    }

    public Date getNowDate13() {
        return new Date();
    }

    public void throwWrapped4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockTime7() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call builds new exception objects, so the stack trace of the inner Exception points
     * into the throwWrapped method that was actually called.
     */
    public void throwWrapped5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockTime8() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrapped6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockTime9() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getNowDate14() {
        return new Date();
    }

    /**
     * The outcome depends on timing: when all readings fall in the same millisecond "Time stood
     * still!" is printed, otherwise the last branch runs, so repeated calls need not print the
     * same line.
     */
    public void checkClockTime10() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrapped7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockTime11() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockTime12() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getNowDate15() {
        return new Date();
    }

    public void checkClockTime13() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrapped8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockTime14() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrapped9() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getNowDate16() {
        return new Date();
    }

    public Date getNowDate17() {
        return new Date();
    }

    public void checkClockTime15() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getNowDate18() {
        return new Date();
    }

    public Date getNowDate19() {
        return new Date();
    }

    public void throwWrapped10() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockTime16() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getNowDate20() {
        return new Date();
    }

    public void throwWrapped11() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Counts i from 0 to 9 with an empty body, so the call has no observable effect and returns
     * after ten iterations.
     */
    public void idleLoop1() {
        for (int i=0; i<10; i++) {

        }
    }

    public void idleLoop2() {
        for (int i=0; i<10; i++) {

        }
    }

    public void idleLoop3() {
        for (int i=0; i<10; i++) {

        }
    }

    public void idleLoop4() {
        for (int i=0; i<10; i++) {

        }
    }

    public void idleLoop5() {
        for (int i=0; i<10; i++) {

        }
    }

    public void idleLoop6() {
        for (int i=0; i<10; i++) {

        }
    }

    public void idleLoop7() {
        for (int i=0; i<10; i++) {

        }
    }

    public void idleLoop8() {
        for (int i=0; i<10; i++) {

        }
    }

    public void idleLoop9() {
        for (int i=0; i<10; i++) {

        }
    }

    public void idleLoop10() {
        for (int i=0; i<10; i++) {

        }
    }

    public void idleLoop11() {
        // Same empty ten-step loop as the other idleLoop methods; i is local, so repeated or
        // overlapping calls share nothing.
        for (int i=0; i<10; i++) {

        }
    }
}
