package com.jd.lib.voice;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Description: VoiceWaveView波纹控件</p>
 */

public class VoiceWaveView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * These fields are package-private so WaveDrawTask can read and update them directly from the
     * timer thread.
     */
    SurfaceHolder holder;

    //Y position of next point in our wave
    float currentY;
    //X position of current point in wave
    int xPos = 0;
    //How big is our view?
    int width;
    int height;
    //Center Y of our view
    int centerY;
    //Canvas for drawing
    Canvas canvas;
    //Paint for our waveform
    Paint paint;
    // period in wave to increment x each draw
    double phase = 1;
    // keep track of whether our surface is visible
    boolean running = false;

    private Timer timer;
    private TimerTask timerTask;

    /**
     * Draw interval in milliseconds for the timer task.
     */
    private int period = 10;
    // amount to increment x by
    double xStep = .1f;
    // amplitude (height) of wave calculation
    double amplitude = 80;
    //A variable to change frequency of sin wave
    float frequency = 1;

    //波形曲线颜色
    private int lineColor = Color.WHITE;
    //波形曲线的宽度
    private float lineWidth = 4;
    //波形曲线透明度
    private int lineAlpha = 255;

    public VoiceWaveView(Context context) {
        super(context);
        init(context, null);
    }

    public VoiceWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public VoiceWaveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        holder = getHolder();
        //Also real important this line
        holder.addCallback(this);
        // Drawing on top with a translucent format lets the cleared surface show what lies behind
        // the view.
        setZOrderOnTop(true);
        //IMPORTANT：allows for surface to be transparent
        getHolder().setFormat(PixelFormat.TRANSLUCENT);


        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.lib_voice_styleable_wave);
            if (a != null) {
                period = a.getInt(R.styleable.lib_voice_styleable_wave_period_task, 10);
                xStep = a.getFloat(R.styleable.lib_voice_styleable_wave_period_x, .1f);
                // Attribute defaults differ from the field initializers: amplitude 10 vs 80,
                // frequency 10 vs 1, line width 2 vs 4. The field values apply only when there are
                // no attrs.
                amplitude = a.getInt(R.styleable.lib_voice_styleable_wave_range, 10);
                frequency = a.getFloat(R.styleable.lib_voice_styleable_wave_period_sin, 10);
                lineColor = a.getColor(R.styleable.lib_voice_styleable_wave_line_color, Color.WHITE);
                lineWidth = a.getDimension(R.styleable.lib_voice_styleable_wave_line_width, 2);
                lineAlpha = a.getInt(R.styleable.lib_voice_styleable_wave_line_alpha, 255);
            }
        }
    }

    @Override
    public void surfaceCreated(final SurfaceHolder holder) {
        running = true;

        // Size is captured only here, and surfaceChanged does not update it. Until this runs,
        // width is 0 and the draw loop draws nothing.
        width = this.getWidth();
        height = this.getHeight();
        centerY = height / 2;

        paint = new Paint();
        paint.setColor(lineColor);
        //Makes our wave a little thicker
        paint.setStrokeWidth(lineWidth);
        paint.setAlpha(lineAlpha);

        xPos = 0;

        // A timer is created only if none exists. surfaceDestroyed and clearWave null it so the
        // next start schedules a fresh task.
        if (null == timer) {
            timer = new Timer();
            timer.schedule(newTask(), 10, period);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        //nothing yet
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        //indicate we're done drawing or we'll bomb out
        running = false;
        if (null != timerTask) {
            timerTask.cancel();
        }
        timer = null;
    }

    private TimerTask newTask() {
        timerTask = new WaveDrawTask(this);
        return timerTask;
    }

    /**
     * set Amplitude
     *
     * @param amplitude
     */
    public final void setAmplitude(double amplitude) {
        // Half the stroke width is subtracted so the thick line stays within the requested peak,
        // e.g. 50 with width 4 gives 48.
        this.amplitude = amplitude - lineWidth / 2;

        // Restarts drawing after clearWave, but only while the surface exists.
        if (running && null == timer) {
            //间隔执行
            timer = new Timer();
            timer.schedule(newTask(), 10, period);
        }
    }

    /**
     * clear wave
     */
    public final void clearWave() {
        // Zero amplitude also makes any draw task still pending return without drawing.
        this.amplitude = 0;
        if (timerTask != null) {
            timerTask.cancel();
            xPos = 0;
            timer = null;
            // Clears the surface once so the last frame does not stay on screen.
            if (running && holder != null) {
                canvas = this.holder.lockCanvas();
                if (canvas != null) {
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    this.holder.unlockCanvasAndPost(canvas);
                }

            }
        }
    }

}
