package j2;

import java.util.Date;

/** Listener of the date picker built by h2.a_2 (compiled name): told the date chosen on confirm. */
public interface b_2 {
    void b(Date date);
}
