package com.fenrelor.wzgame.utils;

import com.fenrelor.wzgame.http.EmptyResult;
import com.fenrelor.wzgame.http.Head;
import com.fenrelor.wzgame.http.SDKResult;

import io.reactivex.functions.Function;

import unnamed.ApiException;

/**
 * Maps a reply that carries no payload to EmptyResult. The server's failure codes are negative,
 * so a head whose result is below 0, or no number, throws an ApiException with head.message.
 */
public final class SdkSimpleResultFunction implements Function<SDKResult<?>, EmptyResult> {
    @Override
    public EmptyResult apply(SDKResult<?> t) {
        Head head = t.getHead();
        Integer code = null;
        try {
            code = head == null ? null : Integer.valueOf(head.getResult().trim());
        } catch (RuntimeException notANumber) {
            // a result that is no number counts as a failure
        }
        if (code == null || code < 0) {
            throw new ApiException(code, head == null ? null : head.getMessage());
        }
        return new EmptyResult();
    }
}
