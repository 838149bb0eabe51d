/*
 * Holds small tasks that share no state: static methods that print a greeting, and instance
 * methods that read the system clock, build Date objects, raise a wrapped exception, or run an
 * empty counted loop. No method calls another, so the tasks can run in any order and any number of
 * times. The clock tasks print one of three fixed messages, chosen by how later
 * System.currentTimeMillis readings compare with the first. The failure tasks never return
 * normally, and the class has no fields, so every instance behaves the same.
 */
package com.daltaro.guoling.timing;

import java.util.Date;

/**
 * No constructor is declared, so callers reach the instance methods through the implicit public
 * no-argument constructor.
 */
public class FillerTasks {


    /**
     * Prints Hello and a line separator to standard output. args is never read, so null or an
     * empty array gives the same result. The name differs from main, so the launcher never treats
     * this as an entry point.
     */
    public static void printHelloOne(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFive(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSix(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSeven(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloEight(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloNine(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTen(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same body as the other greeting methods; each call prints one more Hello line.
     */
    public static void printHelloEleven(String[] args){
        System.out.println("Hello");
    }

    public static void printHelloTwelve(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThirteen(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The last greeting method; the fourteen share identical bodies, so changing one changes none
     * of the others.
     */
    public static void printHelloFourteen(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints exactly one of three messages by comparing a first clock reading against up to two
     * later readings.
     */
    public void checkTimeOne() {
        // capture the current time
        long now = System.currentTimeMillis();
        // The condition takes a second reading, which falls below now only if the wall clock is
        // set back between reads, since currentTimeMillis follows system time. The else-if takes a
        // third reading. With now = 1000, a second read of 1000 and a third of 1001, the output is
        // the moving-forward message.
        if (System.currentTimeMillis() < now)
            System.out.println("Time travelling, woo hoo!");
        // check the time again
        else if (System.currentTimeMillis() == now)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Each call builds a new Date set to the current time in milliseconds, so callers get separate
     * mutable objects and changing one never affects another result.
     */
    public Date getDateOne() {
        return new Date();
    }

    public void checkTimeTwo() {
        // capture the current time
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now)
            System.out.println("Time travelling, woo hoo!");
        // check the time again
        else if (System.currentTimeMillis() == now)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public Date getDateTwo() {
        return new Date();
    }

    /**
     * Always throws. The checked Exception created inside is caught at once and rethrown wrapped,
     * so callers see only a RuntimeException.
     */
    public void throwFailureOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            // The unchecked wrapper lets the method omit a throws clause. The original Exception
            // stays reachable through getCause, and the wrapper's message becomes the cause's
            // toString, java.lang.Exception: Failed.
            throw new RuntimeException(ex);
        }
    }

    public Date getDateThree() {
        return new Date();
    }

    public void checkTimeThree() {
        // capture the current time
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now)
            System.out.println("Time travelling, woo hoo!");
        // check the time again
        else if (System.currentTimeMillis() == now)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public Date getDateFour() {
        return new Date();
    }

    public void throwFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date getDateFive() {
        return new Date();
    }

    /**
     * Two calls in a row may return Dates with equal millisecond values when the clock has not
     * ticked between them.
     */
    public Date getDateSix() {
        return new Date();
    }

    public void checkTimeFour() {
        // capture the current time
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now)
            System.out.println("Time travelling, woo hoo!");
        // check the time again
        else if (System.currentTimeMillis() == now)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public Date getDateSeven() {
        return new Date();
    }

    public void throwFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date getDateEight() {
        return new Date();
    }

    public Date getDateNine() {
        return new Date();
    }

    public void checkTimeFive() {
        // capture the current time
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now)
            System.out.println("Time travelling, woo hoo!");
        // check the time again
        else if (System.currentTimeMillis() == now)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Repeats the checkTimeOne logic with its own clock readings; results of separate calls are
     * independent.
     */
    public void checkTimeSix() {
        // capture the current time
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now)
            System.out.println("Time travelling, woo hoo!");
        // check the time again
        else if (System.currentTimeMillis() == now)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public void throwFailureFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Like throwFailureOne, the cause's message is the literal Failed, so callers cannot tell the
     * failure methods apart by message.
     */
    public void throwFailureFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkTimeSeven() {
        // capture the current time
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now)
            System.out.println("Time travelling, woo hoo!");
        // check the time again
        else if (System.currentTimeMillis() == now)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public void throwFailureSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwFailureSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwFailureEight() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwFailureNine() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwFailureTen() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date getDateTen() {
        return new Date();
    }

    /**
     * Same three-way comparison. The comment placed between the if and else-if does not change
     * which branch pairs with which else.
     */
    public void checkTimeEight() {
        // capture the current time
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now)
            System.out.println("Time travelling, woo hoo!");
            // check the time again
        else if (System.currentTimeMillis() == now)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public void checkTimeNine() {
        // capture the current time
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now)
            System.out.println("Time travelling, woo hoo!");
            // check the time again
        else if (System.currentTimeMillis() == now)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public Date getDateEleven() {
        return new Date();
    }

    public void checkTimeTen() {
        // capture the current time
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now)
            System.out.println("Time travelling, woo hoo!");
            // check the time again
        else if (System.currentTimeMillis() == now)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public Date getDateTwelve() {
        return new Date();
    }

    public void checkTimeEleven() {
        // capture the current time
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now)
            System.out.println("Time travelling, woo hoo!");
            // check the time again
        else if (System.currentTimeMillis() == now)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public Date getDateThirteen() {
        return new Date();
    }

    public Date getDateFourteen() {
        return new Date();
    }

    public Date getDateFifteen() {
        return new Date();
    }

    public void checkTimeTwelve() {
        // capture the current time
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now)
            System.out.println("Time travelling, woo hoo!");
            // check the time again
        else if (System.currentTimeMillis() == now)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * A caller that catches RuntimeException here gets a fresh exception object on every call.
     */
    public void throwFailureEleven() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * The returned Date is not stored anywhere, so the caller owns it outright.
     */
    public Date getDateSixteen() {
        return new Date();
    }

    public Date getDateSeventeen() {
        return new Date();
    }

    public Date getDateEighteen() {
        return new Date();
    }

    /**
     * Counts n from 0 through 9 with an empty body: ten passes that touch no field and produce no
     * output or result.
     */
    public void spinLoopOne() {
        for (int n = 0; n < 10; n++) {
        }
    }

    public void spinLoopTwo() {
        for (int n = 0; n < 10; n++) {
        }
    }

    public void spinLoopThree() {
        for (int n = 0; n < 10; n++) {
        }
    }

    /**
     * Declared ahead of spinLoopFour. Member order in a Java class has no effect on how or when
     * methods run.
     */
    public void spinLoopFive() {
        for (int n = 0; n < 10; n++) {
        }
    }

    public void spinLoopFour() {
        for (int n = 0; n < 10; n++) {
        }
    }

    public void spinLoopSix() {
        for (int n = 0; n < 10; n++) {
        }
    }

    public void spinLoopSeven() {
        for (int n = 0; n < 10; n++) {
        }
    }

    public void spinLoopEight() {
        for (int n = 0; n < 10; n++) {
        }
    }

    public void spinLoopNine() {
        for (int n = 0; n < 10; n++) {
        }
    }

    public void spinLoopTen() {
        for (int n = 0; n < 10; n++) {
        }
    }

    /**
     * The last loop task behaves the same as the others: ten empty iterations, then a return with
     * nothing changed.
     */
    public void spinLoopEleven() {
        for (int n = 0; n < 10; n++) {
        }
    }
}
