// Stand-in for the SmallBang animation library, which no registry here serves.
package xyz.hanks.library;

public interface SmallBangListener {
    void onAnimationStart();

    void onAnimationEnd();
}
