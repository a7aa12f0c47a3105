/*
 * Fades in four stacked logo images in turn, each over 1000 ms, starting at 0, 400, 800 and 1500
 * ms. When the outer image's fade ends, about 2500 ms in, the splash opens AppIntro and finishes,
 * which keeps it off the back stack.
 */
package miteno.com.autostatussaver;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import miteno.com.autostatussaver.base.BaseActivity;

public class Splash extends BaseActivity {

    private ImageView logo;
    private ImageView innerLogo;
    private ImageView midLogo;
    private ImageView outerLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The navigation bar color is set before the layout is inflated; the four lookups below
        // must follow setContentView, or they return null.
        setNavigationBarColor(this, R.color.primary);
        setContentView(R.layout.activity_splash);

        logo = (ImageView) findViewById(R.id.logo);
        innerLogo = (ImageView) findViewById(R.id.inner);
        midLogo = (ImageView) findViewById(R.id.mid);
        outerLogo = (ImageView) findViewById(R.id.outer);


        logo.animate()
                .alpha(1.0f)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Each end listener marks its view VISIBLE once its alpha has been
                        // animated to 1.
                        logo.setVisibility(View.VISIBLE);
                    }
                });

        innerLogo.animate()
                .alpha(1.0f)
                .setDuration(1000)
                .setStartDelay(400)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        innerLogo.setVisibility(View.VISIBLE);
                    }
                });

        midLogo.animate()
                .alpha(1.0f)
                .setDuration(1000)
                .setStartDelay(800)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        midLogo.setVisibility(View.VISIBLE);
                    }
                });

        outerLogo.animate()
                .alpha(1.0f)
                .setDuration(1000)
                .setStartDelay(1500)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        outerLogo.setVisibility(View.VISIBLE);
                        // Always opens AppIntro, which itself forwards to Home when the intro was
                        // already completed.
                        startActivity(new Intent(Splash.this, AppIntro.class));
                        finish();
                    }
                });
    }
}
