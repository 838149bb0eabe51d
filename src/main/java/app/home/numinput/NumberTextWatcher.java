/*
 * Keeps an EditText's number a whole multiple of step. afterTextChanged debounces edits by
 * reposting delayedTask 500 ms after the last non-blank change, with the text as its payload.
 * applyText parses the text and writes back roundToStep's result while the watcher is detached
 * from the field. handler, delayedTask and editText are public fields that must be set before the
 * watcher sees any text.
 */
package app.home.numinput;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.daltaro.guoling.tools.CommonUtils;

import animation.ActionTask;
import log.ToastUtils;

public final class NumberTextWatcher implements TextWatcher {

    public double step;
    public EditText editText;
    public Handler handler;
    public ActionTask delayedTask;


    /**
     * 将输入值向上调整为步长的整数倍
     * @param value 原始值
     * @param step  步长
     * @return 调整后的字符串值
     */
    public static String roundToStep(double value, double step) {
        // 避免除零错误
        if (step == 0) {
            // String.valueOf keeps Java's double form, so 5 with step 0 returns "5.0".
            return String.valueOf(value);
        }

        // If divideScaled throws IllegalAccessException, this "0" is what gets trimmed and
        // returned.
        String multiplyScaled = "0";
        try {
            // 计算倍数并向上取整
            double multiplier = Math.ceil(ToastUtils.divideScaled(1,value, step));
            multiplyScaled = String.valueOf(ToastUtils.multiplyScaled(multiplier, step));
        } catch (IllegalAccessException e) {

        }

        // 返回去掉尾随零的字符串
        return CommonUtils.trimTrailingZeros(multiplyScaled);
    }



    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // 不需要处理的方法
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // 不需要处理的方法
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Blank or whitespace-only text schedules nothing, so a cleared field is left alone.
        if (editable.toString().trim().length() > 0) {
            // 获取输入的文本
            String text = editable.toString();
            // 先取消之前的任务，避免重复执行 设置延时任务
            handler.removeCallbacks(delayedTask);
            delayedTask.payload = text;
            // 设置新的延时任务 延迟500毫秒后执行验证
            handler.postDelayed(delayedTask, 500);
        }
    }

    /**
     * 调整输入值为步长的整数倍
     *
     * @param inputText 输入的文本
     */
    public final void applyText(String inputText) {
        double d;
        try {
            d = Double.parseDouble(inputText);
        } catch (Exception e) {
            // Unparsable input is treated as 1 before rounding.
            d = 1;
        }
        String adjustedValue = roundToStep(d, this.step);
        // 临时移除监听器，避免触发递归
        EditText textInput = this.editText;
        // Without detaching first, setText would call afterTextChanged and schedule another pass.
        textInput.removeTextChangedListener(this);
        textInput.setText(CommonUtils.trimTrailingZeros(adjustedValue));
        textInput.setSelection(adjustedValue.length());

        // 重新添加监听器
        textInput.addTextChangedListener(this);
    }
}
