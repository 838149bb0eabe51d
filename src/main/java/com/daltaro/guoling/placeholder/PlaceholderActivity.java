/*
 * Hosts an Activity whose only lifecycle work is inflating one layout in onCreate. Every other
 * method is a standalone helper that reads and writes no fields. The helpers come in five repeated
 * groups: printing a fixed line, throwing a wrapped exception, returning a fresh Date, comparing
 * successive clock readings, and running an empty counted loop. No method calls another, so no
 * call order is required and no state is shared between them.
 */
package com.daltaro.guoling.placeholder;

import android.app.Activity;
import android.os.Bundle;

import com.daltaro.guoling.R;

import java.util.Date;

/**
 * Extends the framework Activity directly, so all lifecycle behaviour except onCreate is inherited
 * unchanged. The class declares no fields, so each helper's outcome depends only on its own body
 * and the system clock.
 */
public class PlaceholderActivity extends Activity {

    /**
     * The names parameter is never read. Any array, whether empty, long or null, produces the same
     * single "Hello" line on standard output.
     */
    public static void printHello1(String[] names) {
        System.out.println("Hello");
    }

    /**
     * Always ends by throwing. The checked Exception raised in the try is caught at once and
     * rethrown as an unchecked RuntimeException with the original as its cause. That is why the
     * method needs no throws clause, and a caller's stack trace shows both exceptions.
     */
    public void throwWrappedFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call allocates a new Date holding the current wall-clock time in milliseconds. Two
     * calls therefore return distinct objects whose times may be equal or differ, and the caller
     * owns the returned instance.
     */
    public Date createDate1() {
        return new Date();
    }

    /**
     * Reads the clock once into t, then reads it again separately for each comparison, so the
     * branch depends on two later readings. For example, with t = 1000, a second read of 1000
     * fails the first test; a third read of 1001 then takes the else branch, even though the
     * second read matched t.
     */
    public void compareClockTicks1() {
        long t = System.currentTimeMillis();
        // currentTimeMillis follows the wall clock, which can be set backwards, so a later read
        // can be smaller than t.
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Behaves exactly like printHello1: the argument is ignored and the output is fixed.
     */
    public static void printHello2(String[] names) {
        System.out.println("Hello");
    }

    /**
     * Follows the same wrap-and-rethrow pattern as throwWrappedFailure1. The cause's message is
     * always "Failed", and the method never returns normally.
     */
    public void throwWrappedFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Like createDate1, this returns a new instance on every call, never a shared one.
     */
    public Date createDate2() {
        return new Date();
    }

    public static void printHello3(String[] names) {
        System.out.println("Hello");
    }

    public Date createDate3() {
        return new Date();
    }

    public Date createDate4() {
        return new Date();
    }

    public static void printHello4(String[] names) {
        System.out.println("Hello");
    }

    public void throwWrappedFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-read comparison as compareClockTicks1. Each branch prints exactly one line, so
     * every call prints once.
     */
    public void compareClockTicks2() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printHello5(String[] names) {
        System.out.println("Hello");
    }

    public void throwWrappedFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailure7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDate5() {
        return new Date();
    }

    public Date createDate6() {
        return new Date();
    }

    public static void printHello6(String[] names) {
        System.out.println("Hello");
    }

    public Date createDate7() {
        return new Date();
    }

    public static void printHello7(String[] names) {
        System.out.println("Hello");
    }

    public void throwWrappedFailure8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailure9() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDate8() {
        return new Date();
    }

    public static void printHello8(String[] names) {
        System.out.println("Hello");
    }

    public void throwWrappedFailure10() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailure11() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printHello9(String[] names) {
        System.out.println("Hello");
    }

    public void throwWrappedFailure12() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires super.onCreate to be called and throws if it is skipped. It also has to
        // come before setContentView so the window is set up first.
        super.onCreate(savedInstanceState);
        // Inflates the layout resource and makes it the activity's whole content. Nothing in this
        // class looks up views from it afterwards.
        setContentView(R.layout.guolingcom_chongqing_guoling_xklulyb50_activity_aafbwg6);
    }

    public Date createDate9() {
        return new Date();
    }

    /**
     * Same logic as the other compareClockTicks methods. Three separate clock reads happen per
     * call, so consecutive calls can print different lines.
     */
    public void compareClockTicks3() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date createDate10() {
        return new Date();
    }

    public Date createDate11() {
        return new Date();
    }

    public Date createDate12() {
        return new Date();
    }

    public Date createDate13() {
        return new Date();
    }

    /**
     * Same wrap-and-rethrow pattern. Any caller must expect a RuntimeException whose getCause is a
     * plain Exception.
     */
    public void throwWrappedFailure13() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDate14() {
        return new Date();
    }

    public void compareClockTicks4() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailure14() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void compareClockTicks5() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date createDate15() {
        return new Date();
    }

    public void compareClockTicks6() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void compareClockTicks7() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailure15() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDate16() {
        return new Date();
    }

    public void throwWrappedFailure16() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailure17() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void compareClockTicks8() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date createDate17() {
        return new Date();
    }

    public void throwWrappedFailure18() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The loop body is the lone semicolon, so the method only counts i from 0 up to 10 and
     * returns. It touches no field or argument and produces no result.
     */
    public void busyWait1() {
        for (int i = 0; i < 10; i++) ;
    }

    public void busyWait2() {
        for (int i = 0; i < 10; i++) ;
    }

    public void busyWait3() {
        for (int i = 0; i < 10; i++) ;
    }

    public void busyWait4() {
        for (int i = 0; i < 10; i++) ;
    }

    public void busyWait5() {
        for (int i = 0; i < 10; i++) ;
    }

    public void busyWait6() {
        for (int i = 0; i < 10; i++) ;
    }

    public void busyWait7() {
        for (int i = 0; i < 10; i++) ;
    }

    public void busyWait8() {
        for (int i = 0; i < 10; i++) ;
    }

    public void busyWait9() {
        for (int i = 0; i < 10; i++) ;
    }

    public void busyWait10() {
        for (int i = 0; i < 10; i++) ;
    }

    public void busyWait11() {
        for (int i = 0; i < 10; i++) ;
    }

    public void busyWait12() {
        for (int i = 0; i < 10; i++) ;
    }

    public void busyWait13() {
        for (int i = 0; i < 10; i++) ;
    }

    /**
     * The last of fourteen identical empty loops. Each runs exactly ten iterations, whatever the
     * call context.
     */
    public void busyWait14() {
        for (int i = 0; i < 10; i++) ;
    }
}
