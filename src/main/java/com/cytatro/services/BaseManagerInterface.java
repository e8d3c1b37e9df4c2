/*
 * Shared manager callbacks: an isActive query and an onError message hook.
 */
package com.cytatro.services;

public interface BaseManagerInterface {

    boolean isActive();

    void onError(String error);
}
