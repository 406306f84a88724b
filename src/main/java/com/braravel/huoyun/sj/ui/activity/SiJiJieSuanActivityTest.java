/*
 * Declares an empty package-private class with no members.
 */
package com.braravel.huoyun.sj.ui.activity;

class SiJiJieSuanActivityTest {}
