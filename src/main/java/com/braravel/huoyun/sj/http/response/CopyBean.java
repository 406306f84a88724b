/*
 * Empty final class that, unlike the other response types, does not extend BaseBean.
 */
package com.braravel.huoyun.sj.http.response;

public final class CopyBean{
}
