package app.timer;

/**
 * Callback khi đếm ngược đang chạy
 */
public interface CountDownListener {
    /**
     * Trong thời gian đếm ngược
     *
     * @param millisRemaining Thời gian còn lại trong quá trình đếm ngược
     */
    void onTick(long millisRemaining);

    /**
     * Khi kết thúc đếm ngược
     */
    void onFinish();
}
