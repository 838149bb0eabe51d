/*
 * Groups independent helpers that share no state and need no call order. The static print methods
 * write a fixed line to standard output. The check methods compare wall-clock readings and report
 * which way time moved, and the get methods return a fresh Date for the current moment. The raise
 * methods always throw an unchecked exception wrapping a checked one, and the spin methods run an
 * empty ten-step loop. Within each group every body is identical, so the method name is the only
 * difference.
 */
package com.daltaro.guoling.tuapmm12;

import java.util.Date;

public class TimeDemo {

    /**
     * Ignores args entirely and always prints "Hello", so passing null or an empty array behaves
     * the same. Despite the main-style parameter it is not an entry point, because the JVM
     * launches only a method named main.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same body as printHello; the greeting in the name is never what gets printed.
     */
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    public static void printSalute(String[] args) {
        System.out.println("Hello");
    }

    public static void printHi(String[] args) {
        System.out.println("Hello");
    }

    public static void printHowdy(String[] args) {
        System.out.println("Hello");
    }

    public static void printAloha(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints "Hello" like every other print method, not the word in its name, so changing one
     * greeting means editing only that method's literal.
     */
    public static void printBonjour(String[] args) {
        System.out.println("Hello");
    }

    public static void printHola(String[] args) {
        System.out.println("Hello");
    }

    public static void printCiao(String[] args) {
        System.out.println("Hello");
    }

    public static void printNamaste(String[] args) {
        System.out.println("Hello");
    }

    public static void printSalam(String[] args) {
        System.out.println("Hello");
    }

    public static void printServus(String[] args) {
        System.out.println("Hello");
    }

    public static void printShalom(String[] args) {
        System.out.println("Hello");
    }

    public static void printJambo(String[] args) {
        System.out.println("Hello");
    }

    public static void printNotice(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetings(String[] args) {
        System.out.println("Hello");
    }

    public static void printYo(String[] args) {
        System.out.println("Hello");
    }

    public static void printSup(String[] args) {
        System.out.println("Hello");
    }

    public static void printHey(String[] args) {
        System.out.println("Hello");
    }

    public static void printBrief(String[] args) {
        System.out.println("Hello");
    }

    public static void printHeya(String[] args) {
        System.out.println("Hello");
    }

    public static void printCheers(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The last print method, with the same fixed output and ignored args as the rest.
     */
    public static void printSalve(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Takes one wall-clock reading, then reads the clock again for each comparison. A later
     * reading below start prints the travelling message; otherwise a further reading equal to
     * start prints the still message; otherwise it prints the forward message.
     */
    public void checkTimeMonotonic() {
        // currentTimeMillis follows the system clock, which can be set backwards, so the first
        // branch is reachable; a monotonic source such as System.nanoTime would not go backwards.
        long start = System.currentTimeMillis();
        // Example: with start 1000, a read of 999 gives travelling. A read of 1000 falls to the
        // else-if, which reads again: 1000 gives still and 1001 gives forward. The equality test
        // therefore never sees this same reading.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            // Taken when both later reads land in the same millisecond as start.
            System.out.println("Time stood still!");
        } else {
            // Reached when neither read went back nor matched start, including when the equality
            // read has already advanced.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same three-way comparison as checkTimeMonotonic; the check methods differ only in name.
     */
    public void checkTimeStable() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Throws a checked Exception and immediately rethrows it wrapped in RuntimeException, so
     * callers need no throws clause. It never returns normally and always surfaces a
     * RuntimeException whose getCause() is the Exception carrying the message "Failed".
     */
    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            // Passing ex as the cause keeps the original, so its stack trace appears under "Caused
            // by" when printed.
            throw new RuntimeException(ex);
        }
    }

    /**
     * Identical to the other check methods; nothing here measures skew beyond the same two-read
     * comparison.
     */
    public void checkTimeSkew() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call allocates a new Date set to the current time in milliseconds, so two calls can
     * differ, and mutating the returned object affects no other caller.
     */
    public Date getTimestamp() {
        return new Date();
    }

    public void checkTimeDrift() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Same as getTimestamp; every get method here returns a separate current-time Date.
     */
    public Date getNow() {
        return new Date();
    }

    public Date getClock() {
        return new Date();
    }

    public Date getMoment() {
        return new Date();
    }

    public void checkTimeJump() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getInstant() {
        return new Date();
    }

    public Date getWhen() {
        return new Date();
    }

    public Date getEpoch() {
        return new Date();
    }

    public void checkTimeFlow() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeOrder() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeSpan() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same wrap-and-rethrow as raiseFailure; callers catching RuntimeException handle all raise
     * methods alike.
     */
    public void raiseProblem() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date getStamp() {
        return new Date();
    }

    public Date getAnchor() {
        return new Date();
    }

    public void checkTimeShift() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void raiseFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkTimeRun() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getMarker() {
        return new Date();
    }

    public void raiseBreakdown() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void raiseMishap() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void raiseSetback() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void raiseTrouble() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void raiseGlitch() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void raiseHitch() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date getTick() {
        return new Date();
    }

    /**
     * Same comparison as the other check methods, with three clock reads at most.
     */
    public void checkTimeTick() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void raiseSnag() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void raiseStall() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Counts i from 0 to 9 with an empty body, touches no fields and returns nothing, so its only
     * effect is the time the loop takes.
     */
    public void spinOnce() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Also runs exactly ten iterations; none of the spin methods vary the count their names
     * suggest.
     */
    public void spinTwice() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinThrice() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinBriefly() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinAwhile() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinQuietly() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinIdle() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinSilently() {
        // Same empty ten-step loop as every other spin method.
        for (int i = 0; i < 10; i++) {
        }
    }

}
