/*
 * Drops repeated calls to methods marked SingleClick. Around each such method it builds a tag from
 * the declaring class, the method name and the argument values, and proceeds unless that same tag
 * last passed within the annotation's interval. One shared instance holds the last passed time and
 * tag for every marked method, and the static accessors read and write those two fields from
 * outside the class.
 */
package com.braravel.huoyun.sj.aop;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.CodeSignature;

import timber.log.Timber;

/**
 *    desc   : 防重复点击切面
 *
 * The project is compiled by javac, not ajc, so this class also carries by hand the members that
 * ajc would add and that the already woven classes (CheLiangRenZhengActivity,
 * YueCheHuoZhuFragment) call by name: aspectOf() and the ajc$inlineAccessField accessors.
 */
@Aspect
public class SingleClickAspect {

    private static final SingleClickAspect INSTANCE = new SingleClickAspect();

    /** 最近一次放行的点击时间 */
    private long mLastTime;

    /** 最近一次放行的点击标记（方法名 + 参数，即被点击的 View） */
    private String mLastTag;

    public static SingleClickAspect aspectOf() {
        return INSTANCE;
    }

    /**
     * 在连接点方法执行前后进行切面：同一个标记在间隔内再次点击时不执行，否则通过 AroundClosure 执行
     */
    @Around("execution(@com.braravel.huoyun.sj.aop.SingleClick * *(..)) && @annotation(singleClick)")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint, SingleClick singleClick) throws Throwable {
        CodeSignature codeSignature = (CodeSignature) joinPoint.getSignature();
        // 方法所在类 + 方法名 + 参数，作为点击的唯一标记
        StringBuilder builder = new StringBuilder(codeSignature.getDeclaringType().getName())
                .append(".").append(codeSignature.getName()).append("(");
        Object[] args = joinPoint.getArgs();
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            // Each argument goes in as its toString text, and null as the word null, so calls with
            // equal text get the same tag.
            builder.append(args[i]);
        }
        String tag = builder.append(")").toString();

        long time = System.currentTimeMillis();
        // Both conditions must hold for the call to be dropped. With value 1000: a pass at 5000
        // makes the same tag at 5600 drop and leaves mLastTime at 5000, so the same tag passes
        // again at 6100. A different tag passes at once and becomes the new last tag.
        if (time - mLastTime < singleClick.value() && tag.equals(mLastTag)) {
            Timber.tag("SingleClick");
            Timber.i("%s 毫秒内发生快速点击：%s", singleClick.value(), tag);
            return;
        }
        // Time and tag are recorded before proceed, so a method that throws still counts as the
        // last click.
        mLastTime = time;
        mLastTag = tag;
        joinPoint.proceed();
    }

    public static long ajc$inlineAccessFieldGet$com_braravel_huoyun_sj_aop_SingleClickAspect$com_braravel_huoyun_sj_aop_SingleClickAspect$mLastTime(SingleClickAspect aspect) {
        return aspect.mLastTime;
    }

    public static void ajc$inlineAccessFieldSet$com_braravel_huoyun_sj_aop_SingleClickAspect$com_braravel_huoyun_sj_aop_SingleClickAspect$mLastTime(SingleClickAspect aspect, long value) {
        aspect.mLastTime = value;
    }

    public static String ajc$inlineAccessFieldGet$com_braravel_huoyun_sj_aop_SingleClickAspect$com_braravel_huoyun_sj_aop_SingleClickAspect$mLastTag(SingleClickAspect aspect) {
        return aspect.mLastTag;
    }

    public static void ajc$inlineAccessFieldSet$com_braravel_huoyun_sj_aop_SingleClickAspect$com_braravel_huoyun_sj_aop_SingleClickAspect$mLastTag(SingleClickAspect aspect, String value) {
        aspect.mLastTag = value;
    }
}
