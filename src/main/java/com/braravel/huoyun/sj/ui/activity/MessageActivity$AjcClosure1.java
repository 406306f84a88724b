package com.braravel.huoyun.sj.ui.activity;

import android.content.Context;

import org.aspectj.runtime.internal.AroundClosure;

public class MessageActivity$AjcClosure1 extends AroundClosure {
    public MessageActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state[0] is the Context and state[1] the join point. Built by javac, unwoven, start holds
        // its own body.
        MessageActivity.start((Context) state[0]);
        return null;
    }
}
