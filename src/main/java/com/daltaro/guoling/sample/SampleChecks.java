/*
 * Groups standalone static and instance methods of four kinds: console greetings, clock-order
 * checks, always-throwing wrappers and empty loops. No method reads or writes a field and none
 * calls another, so each can be run alone and in any order. The clock checks compare successive
 * readings of System.currentTimeMillis and print one of three messages. The throwError methods
 * always end in a RuntimeException, the currentDate methods return the moment of the call, and the
 * idle loops return with no visible effect.
 */
package com.daltaro.guoling.sample;

import java.util.Date;

/**
 * Has no fields, so every instance behaves the same and the instance methods keep no state between
 * calls.
 */
public class SampleChecks {
    /**
     * Nothing has to be set up before the instance methods are called.
     */
    public SampleChecks() {
    }

    /**
     * Prints Hello and a line break to standard output. The array parameter is never read, so any
     * array or null gives the same output.
     */
    public static void printHelloOne(String[] strings) {
        System.out.println("Hello");
    }

    public static void printHelloTwo(String[] strings) {
        System.out.println("Hello");
    }

    public static void printHelloThree(String[] strings) {
        System.out.println("Hello");
    }

    public static void printHelloFour(String[] strings) {
        System.out.println("Hello");
    }

    public static void printHelloFive(String[] strings) {
        System.out.println("Hello");
    }

    public static void printHelloSix(String[] strings) {
        System.out.println("Hello");
    }

    public static void printHelloSeven(String[] strings) {
        System.out.println("Hello");
    }

    public static void printHelloEight(String[] strings) {
        System.out.println("Hello");
    }

    public static void printHelloNine(String[] strings) {
        System.out.println("Hello");
    }

    public static void printHelloTen(String[] strings) {
        System.out.println("Hello");
    }

    public static void printHelloEleven(String[] strings) {
        System.out.println("Hello");
    }

    public static void printHelloTwelve(String[] strings) {
        System.out.println("Hello");
    }

    public static void printHelloThirteen(String[] strings) {
        System.out.println("Hello");
    }

    public static void printHelloFourteen(String[] strings) {
        System.out.println("Hello");
    }

    public static void printHelloFifteen(String[] strings) {
        System.out.println("Hello");
    }

    /**
     * All sixteen printHello methods have identical bodies, so changing the text in one leaves the
     * others unchanged.
     */
    public static void printHelloSixteen(String[] strings) {
        System.out.println("Hello");
    }

    /**
     * Reads the clock once into time, then compares it against a new reading in each condition.
     * System.currentTimeMillis is wall-clock time, which can be set back, so the first branch is
     * reachable only when the clock moves backwards between reads.
     */
    public void checkClockOne() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            // Reached whenever the third reading is later than time, the usual outcome once a
            // millisecond has passed.
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * Returns a new Date for the moment of the call. Each call gives a separate mutable object, so
     * changing one does not change another.
     */
    public Date currentDateOne() {
        return new Date();
    }

    /**
     * Always throws. The checked Exception is caught at once and rethrown wrapped in a
     * RuntimeException, so callers need no throws clause, and the inner exception with message
     * Failed is available through getCause.
     */
    public void throwErrorOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The RuntimeException(Throwable) constructor takes the cause's toString as its own
            // message, so the thrown exception reads java.lang.Exception: Failed.
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-read comparison as checkClockOne. The output depends only on the clock, so two
     * calls can print different lines.
     */
    public void checkClockTwo() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void throwErrorTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwErrorThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Two quick calls may hold equal times, since Date has millisecond resolution.
     */
    public Date currentDateTwo() {
        return new Date();
    }

    public Date currentDateThree() {
        return new Date();
    }

    public void throwErrorFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Declaration order and numbering differ here; each throwError method behaves the same
     * whatever its number.
     */
    public void throwErrorSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockThree() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void throwErrorSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwErrorFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwErrorEight() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwErrorNine() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockFour() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void checkClockFive() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public Date currentDateFour() {
        return new Date();
    }

    public void checkClockSix() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void throwErrorTen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockSeven() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void throwErrorEleven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwErrorTwelve() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwErrorThirteen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwErrorFourteen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Like every clock check, prints exactly one of its three lines per call.
     */
    public void checkClockEight() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void throwErrorFifteen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * All five currentDate methods return the time of their own call and nothing else.
     */
    public Date currentDateFive() {
        return new Date();
    }

    public void throwErrorSixteen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwErrorSeventeen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwErrorEighteen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwErrorNineteen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockNine() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void checkClockTen() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void checkClockEleven() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * Each call builds a new exception, so the stack trace points into the method that was
     * actually called.
     */
    public void throwErrorTwenty() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockTwelve() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void throwErrorTwentyOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Counts i from 0 to 9 with an empty body, because the semicolon ends the for statement, then
     * returns. It prints nothing, changes no state, and i is not visible after the loop.
     */
    public void idleLoopOne() {
        for (int i = 0; i < 10; ++i) ;

    }

    public void idleLoopTwo() {
        for (int i = 0; i < 10; ++i) ;

    }

    public void idleLoopThree() {
        for (int i = 0; i < 10; ++i) ;

    }

    public void idleLoopFour() {
        for (int i = 0; i < 10; ++i) ;

    }

    public void idleLoopFive() {
        for (int i = 0; i < 10; ++i) ;

    }

    public void idleLoopSix() {
        for (int i = 0; i < 10; ++i) ;

    }

    public void idleLoopSeven() {
        for (int i = 0; i < 10; ++i) ;

    }

    public void idleLoopEight() {
        for (int i = 0; i < 10; ++i) ;

    }

    public void idleLoopNine() {
        for (int i = 0; i < 10; ++i) ;

    }

    public void idleLoopTen() {
        for (int i = 0; i < 10; ++i) ;

    }

    public void idleLoopEleven() {
        for (int i = 0; i < 10; ++i) ;

    }

    /**
     * Last of twelve identical idle loops; each runs ten empty iterations and returns nothing.
     */
    public void idleLoopTwelve() {
        for (int i = 0; i < 10; ++i) ;

    }
}
