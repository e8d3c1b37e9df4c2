package com.cytatro.services;

/**
 * Handle the generic callbacks for a base service manager class
 */
public interface InterfaceBaseManager<DataType> {
    /**
     * Generic variant where DataType fixes the payload type delivered on success.
     */
    void onDataSuccess(DataType data);

    void onError(String message);
}
