/*
 * Adds no fields or behaviour of its own; everything comes from BaseResponse.
 */
package com.teldarex.trinum.trinumdal.responses;

public final class DeleteWalletCardResponse extends BaseResponse {
}
