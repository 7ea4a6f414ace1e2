/*
 * TextView that reveals its text one character at a time: typeRunnable shows the first position
 * characters, moves position on by one and posts itself again after characterDelay milliseconds
 * until the whole text is visible.
 */
package com.apps.roblox.skins.textUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class Typewriter extends TextView {

    public CharSequence text;
    public int position;
    public long characterDelay = 500;

    public Handler handler = new Handler();
    public Runnable typeRunnable = new Runnable() {

        public final void run() {
            Typewriter typewriter = Typewriter.this;
            // position++ uses the old value first; for "Hi" starting at 0, the runs show "", "H"
            // and "Hi", then position is 3, which is past length 2, so reposting stops.
            typewriter.setText(typewriter.text.subSequence(0, position++));
            if (position <= text.length())
                handler.postDelayed(typeRunnable, characterDelay);
        }
    };

    public Typewriter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes effect on the next post, since each run reads characterDelay afresh.
     */
    public void setCharacterDelay(long millis) {
        characterDelay = millis;
    }
}
