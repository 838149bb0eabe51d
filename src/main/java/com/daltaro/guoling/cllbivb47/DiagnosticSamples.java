/*
 * Collects many independent, stateless methods in five repeated shapes. Static ones print a fixed
 * greeting, and some instance ones return a fresh Date. Others always end by throwing an unchecked
 * exception, or compare the clock with an earlier reading and print which way it moved. The last
 * shape runs a ten-step loop with an empty body. No method calls another, the class declares no
 * fields, and calls may come in any order.
 */
package com.daltaro.guoling.cllbivb47;

import java.util.Date;

public class DiagnosticSamples {
    /**
     * Static and never reads args, so it can even be called with null; it prints Hello and a line
     * break to standard output.
     */
    public static void sayHello1(String[] args)
    {
        System.out.println("Hello");
    }

    /**
     * Same output as sayHello1; the args array is never read.
     */
    public static void sayHello2(String[] args)
    {
        System.out.println("Hello");
    }

    /**
     * Writes Hello to System.out and touches no state.
     */
    public static void sayHello3(String[] args)
    {
        System.out.println("Hello");
    }

    /**
     * Ignores its parameter and prints one Hello line.
     */
    public static void sayHello4(String[] args)
    {
        System.out.println("Hello");
    }

    /**
     * Prints Hello and needs no instance, because it is static.
     */
    public static void sayHello5(String[] args)
    {
        System.out.println("Hello");
    }

    /**
     * Its only side effect is one Hello line on standard output.
     */
    public static void sayHello6(String[] args)
    {
        System.out.println("Hello");
    }

    /**
     * Prints Hello whatever args holds, whether empty or null.
     */
    public static void sayHello7(String[] args)
    {
        System.out.println("Hello");
    }

    /**
     * One Hello line per call, and nothing is returned.
     */
    public static void sayHello8(String[] args)
    {
        System.out.println("Hello");
    }

    /**
     * Emits Hello and returns; args goes unused.
     */
    public static void sayHello9(String[] args)
    {
        System.out.println("Hello");
    }

    /**
     * Prints Hello to standard output and returns void.
     */
    public static void sayHello10(String[] args)
    {
        System.out.println("Hello");
    }

    /**
     * Ignores args and outputs a single Hello line.
     */
    public static void sayHello11(String[] args)
    {
        System.out.println("Hello");
    }

    /**
     * Prints one Hello line per call and does nothing else.
     */
    public static void sayHello12(String[] args)
    {
        System.out.println("Hello");
    }

    /**
     * Prints Hello, so calling it twice prints two lines.
     */
    public static void sayHello13(String[] args)
    {
        System.out.println("Hello");
    }

    /**
     * Writes Hello; args may be any array or null.
     */
    public static void sayHello14(String[] args)
    {
        System.out.println("Hello");
    }

    /**
     * Static greeting printer with no return value.
     */
    public static void sayHello15(String[] args)
    {
        System.out.println("Hello");
    }

    /**
     * Outputs Hello followed by a line separator.
     */
    public static void sayHello16(String[] args)
    {
        System.out.println("Hello");
    }

    /**
     * Prints Hello without reading args.
     */
    public static void sayHello17(String[] args)
    {
        System.out.println("Hello");
    }

    /**
     * Prints Hello, like the other greeting variants.
     */
    public static void sayHello18(String[] args)
    {
        System.out.println("Hello");
    }

    /**
     * Returns a new Date holding the time of the call to the millisecond, so each call yields a
     * distinct object.
     */
    public Date currentDate1()
    {
        return new Date();
    }

    /**
     * Always ends by throwing. The checked Exception raised in try is caught at once and rethrown
     * as the cause inside a RuntimeException, so callers need no throws clause.
     */
    public void throwWrapped1()
    {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping keeps the original exception as getCause(), and its message is Failed.
            throw new RuntimeException(e);
        }
    }

    /**
     * Always throws a RuntimeException whose cause carries the message Failed; it never returns
     * normally.
     */
    public void throwWrapped2()
    {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same wrap-and-rethrow path, so callers see only an unchecked exception.
     */
    public void throwWrapped3()
    {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads the clock once and then compares fresh readings with that value, printing one of three
     * messages.
     */
    public void checkTime1()
    {
        long currentTimeMillis = System.currentTimeMillis();
        // Each test takes a new reading; the less-than branch runs only if the wall clock is set
        // back between the two reads.
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Throws unconditionally, with the checked Exception kept as the cause.
     */
    public void throwWrapped4()
    {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Allocates a fresh Date per call, so changing the result affects no later result.
     */
    public Date currentDate2()
    {
        return new Date();
    }

    /**
     * Same three-way clock check; the earlier-time branch needs the wall clock to move backwards.
     */
    public void checkTime2()
    {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Never completes normally, because the catch wraps Failed in a RuntimeException.
     */
    public void throwWrapped5()
    {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds a new Date from the current clock each time.
     */
    public Date currentDate3()
    {
        return new Date();
    }

    /**
     * Returns the current time as a newly allocated Date.
     */
    public Date currentDate4()
    {
        return new Date();
    }

    /**
     * Prints which way the clock moved since the stored reading.
     */
    public void checkTime3()
    {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Compares a saved millisecond reading with up to two later reads.
     */
    public void checkTime4()
    {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The equal branch prints only when its read lands in the same millisecond as the saved one.
     */
    public void checkTime5()
    {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Reads the clock again on each call, so two calls in the same millisecond give equal but
     * separate objects.
     */
    public Date currentDate5()
    {
        return new Date();
    }

    /**
     * Three-way comparison of the saved time against fresh reads.
     */
    public void checkTime6()
    {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Creates a new Date at call time; nothing is cached.
     */
    public Date currentDate6()
    {
        return new Date();
    }

    /**
     * Clock check that prints one of three messages per call.
     */
    public void checkTime7()
    {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a new Date for the current moment.
     */
    public Date currentDate7()
    {
        return new Date();
    }

    /**
     * Returns a Date for the current time, allocated per call.
     */
    public Date currentDate8()
    {
        return new Date();
    }

    /**
     * Raises and wraps in one step, so no checked exception escapes.
     */
    public void throwWrapped6()
    {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Saves the time, then prints whether later reads went back, stayed the same or moved on.
     */
    public void checkTime8()
    {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Stores the currentTimeMillis value and branches on fresh comparisons with it.
     */
    public void checkTime9()
    {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always throws, keeping the caught Exception as the cause.
     */
    public void throwWrapped7()
    {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Unchecked rethrow of an Exception created locally.
     */
    public void throwWrapped8()
    {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The equal branch depends on both reads falling in the same millisecond.
     */
    public void checkTime10()
    {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each branch test reads the clock anew rather than reusing one value.
     */
    public void checkTime11()
    {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Throws a RuntimeException on each call, with a cause whose message is Failed.
     */
    public void throwWrapped9()
    {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same behaviour: throw, catch, wrap and rethrow.
     */
    public void throwWrapped10()
    {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints a single message chosen by comparing the saved and current times.
     */
    public void checkTime12()
    {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * No path returns, so the wrapping exception always propagates.
     */
    public void throwWrapped11()
    {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Converts the checked Failed exception into an unchecked one.
     */
    public void throwWrapped12()
    {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same clock comparison, with at most two extra reads per call.
     */
    public void checkTime13()
    {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always throws the wrapping RuntimeException to its caller.
     */
    public void throwWrapped13()
    {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints the forward message unless the clock stalled or went back.
     */
    public void checkTime14()
    {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Clock-check variant with the same branching as the others.
     */
    public void checkTime15()
    {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Counts i from 0 to 9 with an empty body; nothing is observable after it returns.
     */
    public void emptyLoop1()
    {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Ten empty iterations; i is local and discarded.
     */
    public void emptyLoop2()
    {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Runs the empty loop ten times and returns.
     */
    public void emptyLoop3()
    {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * No effect beyond the ten counter steps.
     */
    public void emptyLoop4()
    {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * The loop bound is 10, so the empty body runs ten times.
     */
    public void emptyLoop5()
    {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Empty counting loop that returns void.
     */
    public void emptyLoop6()
    {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Iterates i from 0 through 9 and does nothing.
     */
    public void emptyLoop7()
    {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Ten iterations that do nothing.
     */
    public void emptyLoop8()
    {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Loop with an empty body that changes no state.
     */
    public void emptyLoop9()
    {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Counts to ten and returns.
     */
    public void emptyLoop10()
    {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Empty loop of ten passes.
     */
    public void emptyLoop11()
    {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Empty-loop variant: ten passes with no effect.
     */
    public void emptyLoop12()
    {
        for (int i = 0; i < 10; i++) {}
    }
}
