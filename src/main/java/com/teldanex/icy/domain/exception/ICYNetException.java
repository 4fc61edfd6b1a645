package com.teldanex.icy.domain.exception;

import com.teldanex.icy.domain.model.MrResponse;

/**
 * An API reply whose result code is not 0; it carries the whole reply.
 */
public class ICYNetException extends Exception {

    private final MrResponse response;

    public ICYNetException(MrResponse response) {
        super(response.getMsg() != null ? response.getMsg().getMessage() : "result " + response.getResult());
        this.response = response;
    }

    public MrResponse getResponse() {
        return response;
    }
}
