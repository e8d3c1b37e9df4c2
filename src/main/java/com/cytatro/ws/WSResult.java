/*
 * The three outcomes a web-service task can return; WSAsyncTask.onPostExecute handles each one
 * differently.
 */
package com.cytatro.ws;

public enum WSResult {

    SUCCESS,
    FAILURE,
    OFFLINE

}
