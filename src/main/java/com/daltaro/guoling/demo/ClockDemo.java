/*
 * Groups independent demo methods: fifteen getters that return a new Date for the current moment,
 * and thirteen methods that read System.currentTimeMillis once, compare later readings against it
 * and print one of three lines. Twelve methods throw a checked Exception wrapped in a
 * RuntimeException, thirteen static methods print Hello, and thirteen run an empty ten-step loop.
 * No member reads or writes a field or calls another member, so they can be invoked in any order.
 */
package com.daltaro.guoling.demo;

import java.util.Date;

public class ClockDemo {
    /**
     * Each call builds a fresh Date from the clock reading taken at construction, so a caller may
     * mutate the result with setTime without affecting any other returned value.
     */
    public Date getDate1() {
        return new Date();
    }

    /**
     * Two calls within the same millisecond give Dates that are equals() and share one getTime()
     * value, yet are distinct objects, so == between them is false.
     */
    public Date getDate2() {
        return new Date();
    }

    /**
     * getTime() on the result gives milliseconds since the epoch.
     */
    public Date getDate3() {
        return new Date();
    }

    /**
     * The value follows the system wall clock, so a later call can return an earlier time if the
     * clock is set back between calls.
     */
    public Date getDate4() {
        return new Date();
    }

    /**
     * toString() on the result renders it in the JVM default time zone; the stored millisecond
     * value has no zone.
     */
    public Date getDate5() {
        return new Date();
    }

    public Date getDate6() {
        return new Date();
    }

    public Date getDate7() {
        return new Date();
    }

    public Date getDate8() {
        return new Date();
    }

    public Date getDate9() {
        return new Date();
    }

    public Date getDate10() {
        return new Date();
    }

    public Date getDate11() {
        return new Date();
    }

    public Date getDate12() {
        return new Date();
    }

    public Date getDate13() {
        return new Date();
    }

    public Date getDate14() {
        return new Date();
    }

    public Date getDate15() {
        return new Date();
    }

    /**
     * Reads the clock up to three times: once into l, once for the < test and, only if that fails,
     * again for the == test, so the two tests compare against different readings.
     */
    public void checkTimeFlow1() {
        long l = System.currentTimeMillis();

        // Reachable only when the wall clock moves back between the two reads, for example after a
        // time correction.
        if (System.currentTimeMillis() < l) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == l) {
            // Printed only when both later readings still equal l: with l = 1000, the first
            // re-read is 1000 (not less) and the second is 1000, so this line runs.
            System.out.println("Time stood still!");
        } else {
            // With l = 1000, re-reads of 1000 and then 1001 make the < test fail and the == test
            // see 1001, so this line prints even though the first re-read had not moved.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Which line appears depends only on timing, so repeated calls can print different lines.
     */
    public void checkTimeFlow2() {
        long l = System.currentTimeMillis();

        if (System.currentTimeMillis() < l) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == l) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeFlow3() {
        long l = System.currentTimeMillis();

        if (System.currentTimeMillis() < l) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == l) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeFlow4() {
        long l = System.currentTimeMillis();

        if (System.currentTimeMillis() < l) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == l) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeFlow5() {
        long l = System.currentTimeMillis();

        if (System.currentTimeMillis() < l) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == l) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeFlow6() {
        long l = System.currentTimeMillis();

        if (System.currentTimeMillis() < l) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == l) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeFlow7() {
        long l = System.currentTimeMillis();

        if (System.currentTimeMillis() < l) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == l) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeFlow8() {
        long l = System.currentTimeMillis();

        if (System.currentTimeMillis() < l) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == l) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeFlow9() {
        long l = System.currentTimeMillis();

        if (System.currentTimeMillis() < l) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == l) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeFlow10() {
        long l = System.currentTimeMillis();

        if (System.currentTimeMillis() < l) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == l) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeFlow11() {
        long l = System.currentTimeMillis();

        if (System.currentTimeMillis() < l) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == l) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeFlow12() {
        long l = System.currentTimeMillis();

        if (System.currentTimeMillis() < l) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == l) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Clock granularity depends on the operating system, so on a coarse clock the stood-still line
     * is common; nothing is returned, and the outcome is visible only on System.out.
     */
    public void checkTimeFlow13() {
        long l = System.currentTimeMillis();

        if (System.currentTimeMillis() < l) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == l) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Never returns normally: the Exception thrown in the try is always caught below and rethrown
     * wrapped, which lets the method omit a throws clause.
     */
    public void throwWrapped1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // RuntimeException(e) takes e.toString() as its message, here java.lang.Exception:
            // Failed, and keeps e as getCause(), so callers read the text Failed through the
            // cause.
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped9() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped10() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped11() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A printed stack trace for the wrapper shows the original Exception in a Caused by section
     * pointing at the throw inside the try.
     */
    public void throwWrapped12() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Static, so it is callable without an instance; args is never read, so null or an empty array
     * behaves the same.
     */
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello2(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello3(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello4(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello5(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello6(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello7(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello8(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello10(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello9(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello11(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello12(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The parameter list matches main's, but the name does not, so the JVM will not use this as an
     * entry point.
     */
    public static void printHello13(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Counts i from 0 to 9 with an empty body and returns; i is local, so nothing survives the
     * call and nothing is printed or returned.
     */
    public void spinLoop1() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinLoop2() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinLoop3() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinLoop4() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinLoop5() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinLoop6() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinLoop7() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinLoop8() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinLoop9() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinLoop10() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinLoop11() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinLoop12() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Always ten iterations, since the bound is the constant 10; the JIT may drop a loop with no
     * effects, so its running time can be near zero.
     */
    public void spinLoop13() {
        for (int i = 0; i < 10; i++) {

        }
    }
}
