/*
 * Converts the app's input models into org.json request bodies, one builder per endpoint, each
 * returning a new JSONObject. Callers fill an input model and pass it in, and the builder maps its
 * fields onto the wire keys that endpoint expects. Most nullable values go through let, so the key
 * is left out rather than sent as null. Two sources are read besides the arguments: the device
 * UUID from UserPrefManager and the signed-in user from UserManager. No builder keeps state
 * between calls, so they can be called in any order.
 */
package com.teldarex.trinum.trinumdal.service

import com.teldarex.trinum.trinumdal.UserPrefManager
import com.teldarex.trinum.trinumdal.input.CompleteTransactionInputModel
import com.teldarex.trinum.trinumdal.input.ContactUsInputModel
import com.teldarex.trinum.trinumdal.input.CouponInfoInputModel
import com.teldarex.trinum.trinumdal.input.DeletePremiereInputModel
import com.teldarex.trinum.trinumdal.input.EmailLoginInputModel
import com.teldarex.trinum.trinumdal.input.FCMInputModel
import com.teldarex.trinum.trinumdal.input.FacebookLoginInputModel
import com.teldarex.trinum.trinumdal.input.InvalidateTransactionInputModel
import com.teldarex.trinum.trinumdal.input.LoginInputModel
import com.teldarex.trinum.trinumdal.input.MeIECodeInput
import com.teldarex.trinum.trinumdal.input.MeIENipGenerateInput
import com.teldarex.trinum.trinumdal.input.MePreCheckoutInputModel
import com.teldarex.trinum.trinumdal.input.NIPValidationInputModel
import com.teldarex.trinum.trinumdal.input.PaymentSuggestionsInputModel
import com.teldarex.trinum.trinumdal.input.PaypalInputModel
import com.teldarex.trinum.trinumdal.input.PostLoopPackagesPaymentInputModel
import com.teldarex.trinum.trinumdal.input.PostLoopPaymentInputModel
import com.teldarex.trinum.trinumdal.input.PostMeIECodeInput
import com.teldarex.trinum.trinumdal.input.PostMeIENipUpdateInput
import com.teldarex.trinum.trinumdal.input.PostRegisterInputModel
import com.teldarex.trinum.trinumdal.input.PostVerifyEmailInputModel
import com.teldarex.trinum.trinumdal.input.PostVerifyPhoneInputModel
import com.teldarex.trinum.trinumdal.input.PostWalletAddPhysicalCardValidationInputModel
import com.teldarex.trinum.trinumdal.input.PostWalletCreatePaymentIntentInputModel
import com.teldarex.trinum.trinumdal.input.PutMeInputModel
import com.teldarex.trinum.trinumdal.input.RecoverPassInputModel
import com.teldarex.trinum.trinumdal.input.SetPremiereInputModel
import com.teldarex.trinum.trinumdal.input.TransactionSeatInputModel
import com.teldarex.trinum.trinumdal.input.TransactionTicketInputModel
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.models.IEPointModel
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * A singleton with no fields, so every builder depends only on its arguments and on the two
 * managers it reads.
 */
object BodyBuilder {
    fun putFCM(input: FCMInputModel): JSONObject {
        val result = JSONObject()

        // gcmid is copied unchanged; the UUID and the fixed "android" type identify the device,
        // and postLogin sends the same three keys.
        result.put("gcmid", input.gcmid)
        result.put("uuid", UserPrefManager.instance.getUUID())
        result.put("type", "android")

        return result
    }

    fun putMe(userData: PutMeInputModel): JSONObject {
        val result = JSONObject()
        result.put("first_name", userData.firstName)
        result.put("last_name", userData.lastName)
        result.put("email", userData.email)
        // org.json removes the key when put is given null, so this body never carries a password
        // key, while birth_date is always sent as an empty string.
        result.put("password", null)
        result.put("gender", userData.gender)
        result.put("birth_date", "")

        return result
    }

    fun postSelectSeat(inputModel: TransactionSeatInputModel): JSONObject {
        val result = JSONObject()

        result.put("session_id", inputModel.showtimeId)
        result.put("transaction_id", inputModel.transactionId)

        // The array is built even when seats is null, so "seats" is always present, possibly as
        // [].
        val array = JSONArray()
        inputModel.seats?.let {
            for(seat in it){
                // Only seat ids are sent, in list order; other seat fields are not copied.
                array.put(seat.id)
            }
        }
        result.put("seats", array)

        return result
    }

    fun postInvalidateTransaction(inputModel: InvalidateTransactionInputModel): JSONObject {

        val obj = JSONObject()

        obj.put("session_id", inputModel.showtimeId)
        obj.put("transaction_id", inputModel.transactionId)

        return obj
    }

    fun postSelectTicket(inputModel: TransactionTicketInputModel): JSONObject {
        val obj = JSONObject()
        obj.put("session_id", inputModel.showtimeId)

        // Each ticket's id is sent under "type", paired with its quantity; a null tickets list
        // yields an empty array.
        val ticketsArray = JSONArray()
        inputModel.tickets?.let {
            for (ticket in it) {
                val ticketObj = JSONObject()
                ticketObj.put("type", ticket.id)
                ticketObj.put("qty", ticket.qty)
                ticketsArray.put(ticketObj)
            }
        }
        obj.put("tickets", ticketsArray)

        return obj
    }

    /**
     * Normal and promo tickets share one "tickets" array, with normal tickets first; points and
     * candy bar items follow as separate keys.
     */
    fun postPaymentSuggestion(inputModel: PaymentSuggestionsInputModel, pointsPayments: ArrayList<IEPointModel>?): JSONObject {
        val obj = JSONObject()

        obj.put("booking_fee", inputModel.bookingFee)

        val ticketsArray = JSONArray()
        inputModel.normalTickets?.let {
            for (ticket in it) {
                val ticketObj = JSONObject()
                ticketObj.put("type", ticket.id)
                ticketObj.put("price", ticket.price)
                ticketObj.put("qty", ticket.qty)
                // Inside this let, it refers to the extra value, not to the ticket list.
                ticket.extra?.let { ticketObj.put("extra", it) }
                // When a multiplier is set, the ticket gets a one-element payment array marking it
                // as paid with passes, e.g. [{"id":"passes","multiplier":2}]; otherwise "payment"
                // is left out.
                if (ticket.paymentMultiplier != null) {
                    val paymentsArray = JSONArray()
                    paymentsArray.put(
                            JSONObject()
                                    .put("id", "passes")
                                    .put("multiplier", ticket.paymentMultiplier)
                    )
                    ticketObj.put("payment", paymentsArray)
                }
                ticketsArray.put(ticketObj)
            }
        }
        // Promo tickets are serialised exactly like normal tickets and appended to the same array.
        inputModel.promoTickets?.let {
            for (ticket in it) {
                val ticketObj = JSONObject()
                ticketObj.put("type", ticket.id)
                ticketObj.put("price", ticket.price)
                ticketObj.put("qty", ticket.qty)
                ticket.extra?.let { ticketObj.put("extra", it) }
                if (ticket.paymentMultiplier != null) {
                    val paymentsArray = JSONArray()
                    paymentsArray.put(
                            JSONObject()
                                    .put("id", "passes")
                                    .put("multiplier", ticket.paymentMultiplier)
                    )
                    ticketObj.put("payment", paymentsArray)
                }
                ticketsArray.put(ticketObj)
            }
        }
        obj.put("tickets", ticketsArray)

        val pointsArray = JSONArray()

        // "points" is always written, as [] when pointsPayments is null; each entry sends the
        // point's detailId under "id".
        pointsPayments?.let {
            for (point in it) {
                val pointObj = JSONObject()
                pointObj.put("id", point.detailId)
                pointObj.put("type", point.type)
                pointObj.put("value", point.value)
                pointObj.put("multiplier", point.multiplier)
                pointObj.put("available", point.available)
                pointObj.put("tickets_limit", point.ticketsLimit)
                pointsArray.put(pointObj)
            }
        }
        obj.put("points", pointsArray)

        // Unlike points, "candybar" is only added when the list is non-null; an empty list still
        // yields an empty array.
        inputModel.candyBar?.let {
            val candyBarArray = JSONArray()
            for (item in it) {
                val itemObj = JSONObject()
                itemObj.put("id", item.id)
                itemObj.put("qty", item.qty)
                // The type is widened to Long only when present; a null type leaves the key out.
                item.type?.let { itemObj.put("type", it.toLong()) }
                itemObj.put("price", item.price)
                itemObj.put("comments", item.comments)
                val configsArray = JSONArray()
                for (config in item.configs) {
                    val configObj = JSONObject()
                    configObj.put("id", config.id)
                    val valueArray = JSONArray()
                    // Each config value is copied element by element into its own JSON array.
                    for (s in config.value) {
                        valueArray.put(s)
                    }
                    configObj.put("value", valueArray)
                    configsArray.put(configObj)
                }
                itemObj.put("configs", configsArray)
                item.payment?.let {
                    val paymentObj = JSONObject()
                    it.id?.let { paymentObj.put("id", it) }
                    it.value?.let { paymentObj.put("value", it.toDouble()) }
                    // A payment object is attached only when it got at least one of id or value,
                    // so a payment with both null adds nothing.
                    if (paymentObj.length() > 0) {
                        itemObj.put("payment", paymentObj)
                    }
                }
                candyBarArray.put(itemObj)
            }
            obj.put("candybar", candyBarArray)
        }

        return obj
    }

    fun postCouponInfo(input: CouponInfoInputModel): JSONObject {
        val obj = JSONObject()

        obj.put("code", input.code)
        obj.put("session_id", input.showtimeId)

        return obj
    }

    /**
     * The tickets array comes first and is always written, as [] when tickets is null; session and
     * transaction ids follow.
     */
    fun postCreatePaypal(inputModel: PaypalInputModel): JSONObject {
        val obj = JSONObject()
        val ticketsArray = JSONArray()
        inputModel.tickets?.let {
            for (ticket in it) {
                val ticketObj = JSONObject()
                ticketObj.put("type", ticket.type)
                ticketObj.put("price", ticket.price)
                ticketObj.put("qty", ticket.qty)
                // A ticket's payment element becomes a nested object; tickets without one are sent
                // with no "payment" key.
                ticket.paymentElement?.let {
                    val elementObj = JSONObject()
                    elementObj.put("id", it.id)
                    elementObj.put("value", it.value)
                    ticketObj.put("payment", elementObj)
                }
                ticketsArray.put(ticketObj)
            }
        }
        obj.put("tickets", ticketsArray)
        obj.put("session_id", inputModel.showtimeId)
        obj.put("transaction_id", inputModel.transactionId)

        return obj
    }

    /**
     * isGuestUser picks the user_info path over the signed-in user's IE code and name, while
     * isGuestMode skips the saved-card, PayPal, repeat-key, PIN and Stripe fields and adds the IE
     * code near the end.
     */
    fun postBuyComplete(inputModel: CompleteTransactionInputModel, isGuestUser: Boolean = false, isGuestMode: Boolean = false): JSONObject {
        val obj = JSONObject()

        inputModel.transactionId?.let { obj.put("transaction_id", it) }
        // session_id is added only when both the showtime and its id are non-null.
        inputModel.showtime?.let { it.id?.let { obj.put("session_id", it) } }
        inputModel.cinema?.id?.let { obj.put("cinema_id", it) }
        inputModel.paymentSelected?.let {
            val sels = it.tickets
            // "tickets" is written only when the selection has at least one ticket; null or empty
            // leaves the key out.
            if(sels?.isNotEmpty() == true) {
                val selsArray = JSONArray()
                for(sel in it.tickets) {
                    val selObj = JSONObject()
                    sel.type?.let { selObj.put("type", it) }
                    sel.price?.let { selObj.put("price", it.toDouble()) }
                    sel.qty?.let { selObj.put("qty", it.toInt()) }
                    // Every ticket gets a "payment" object, even an empty {} when it has no
                    // payment element.
                    val eleObj = JSONObject()
                    sel.paymentElement?.let { it.id?.let { eleObj.put("id", it) } }
                    sel.paymentElement?.let { it.value?.let { eleObj.put("value", it.toDouble()) } }
                    selObj.put("payment", eleObj)
                    selsArray.put(selObj)
                }
                obj.put("tickets", selsArray)
            }
            // Candy bar items on the payment selection go under "candybar"; the later block for
            // inputModel.candyBar writes the same key, and put replaces it when both are set.
            it.candybar?.let {
                val candybarArray = JSONArray()
                for (item in it) {
                    val itemObj = JSONObject()
                    itemObj.put("id", item.id)
                    itemObj.put("qty", item.qty)
                    item.type?.let { itemObj.put("type", it.toLong()) }
                    itemObj.put("price", item.price)
                    itemObj.put("comments", item.comments)
                    val configsArray = JSONArray()
                    for (config in item.configs) {
                        val configObj = JSONObject()
                        configObj.put("id", config.id)
                        val valueArray = JSONArray()
                        for (s in config.value) {
                            valueArray.put(s)
                        }
                        configObj.put("value", valueArray)
                        configsArray.put(configObj)
                    }
                    itemObj.put("configs", configsArray)
                    item.payment?.let {
                        val paymentObj = JSONObject()
                        it.id?.let { paymentObj.put("id", it) }
                        it.value?.let { paymentObj.put("value", it.toDouble()) }
                        if (paymentObj.length() > 0) {
                            itemObj.put("payment", paymentObj)
                        }
                    }
                    candybarArray.put(itemObj)
                }
                obj.put("candybar", candybarArray)
            }

            // recaptcha sits inside the paymentSelected block, so it is sent only when a payment
            // selection exists.
            inputModel.captchaToken?.let { obj.put("recaptcha", it) }
        }
        inputModel.couponCode?.let { obj.put("coupon_code", it) }

        // Seats with a null id are skipped, and the key is left out when no id remains.
        val seatsAry = JSONArray()
        inputModel.seats?.let {
            for (seat in it) {
                seat.id?.let { seatsAry.put(it) }
            }
        }
        if(seatsAry.length() > 0)
            obj.put("seats", seatsAry)

        if (isGuestUser) {
            // userInfo may hold either a JSON object or a JSON array
            inputModel.userInfo?.let {
                // First tries to parse userInfo as a JSON object; a parse failure yields null, not
                // an error.
                val objectVal: JSONObject? = try {
                    JSONObject(it)
                } catch (ex: Throwable) { null }
                var successParsed = false
                if (objectVal != null) {
                    try {
                        obj.putOpt("user_info", objectVal)
                        successParsed = true
                    }
                    catch (ex: Throwable) {}
                }
                // When the object parse failed, the same string is tried as a JSON array; if that
                // also fails, user_info is left out and no error is raised.
                if (!successParsed) {
                    try { obj.put("user_info", JSONArray(it)) }
                    catch (ex: Throwable) {}
                }
            }
        } else {
            // For a non-guest user the signed-in user's IE number goes under iecode when both
            // exist.
            UserManager.instance.user?.let {
                it.ieNumber?.let { obj.put("iecode", it) }
            }

            // The name falls back to "Guest User" when no name was selected.
            obj.put("name", inputModel.selectedName ?: "Guest User")
        }
        inputModel.selectedEmail?.let { obj.put("email", it) }

        if (!isGuestMode) {
            inputModel.paymentSelected?.let {
                // Saved-card data is only added for payments that use cash, in a fixed order:
                // movie card, then Masterpass, then PayPal.
                if (it.usesCash == true) {
                    var dontContinue = false
                    inputModel.selectedMovieCard?.let { movieCard ->
                        movieCard.code?.let {
                            obj.put("cc", it)
                            // A movie card code ends the chain, so neither Masterpass nor PayPal
                            // data is added.
                            dontContinue = true
                        }
                    }

                    if (!dontContinue) {
                        inputModel.selectedMasterpass?.let { masterpassCard ->
                            val objMasterpass = JSONObject()
                            masterpassCard.mpKey?.let {
                                objMasterpass.put("key", it)
                            }

                            masterpassCard.mpToken?.let {
                                objMasterpass.put("token", it)
                            }

                            // The masterpass object is added whenever a Masterpass card is
                            // selected, even with no key or token.
                            obj.put("masterpass", objMasterpass)

                            masterpassCard.mpCVV?.let {
                                obj.put("csc", it)
                                // Only a CVV stops the chain here; a Masterpass card without one
                                // still lets PayPal data be added.
                                dontContinue = true
                            }
                        }
                    }

                    if (!dontContinue) {
                        inputModel.selectedPaymentPaypalInputModel?.let { paypal ->
                            val objPaypal = JSONObject()

                            paypal.paymentId?.let {
                                objPaypal.put("payment_id", it)
                            }
                            paypal.payerId?.let {
                                objPaypal.put("payer_id", it)
                            }
                            paypal.billingToken?.let {
                                objPaypal.put("billing_token", it)
                            }
                            paypal.oneClick?.let {
                                objPaypal.put("one_click", it)
                            }
                            paypal.clientMetadataId?.let {
                                objPaypal.put("client_metadata_id", it)
                            }
                            // payment_method is set to "paypal" only on this path, next to the
                            // nested paypal object.
                            obj.put("payment_method", "paypal")
                            obj.put("paypal", objPaypal)
                        }
                    }
                }
            }
            inputModel.repeatKey?.let { obj.put("repeat_key", it) }
            inputModel.authPin?.let {
                // Blank or whitespace-only PINs are not sent.
                if (!it.isBlank()) {
                    obj.put("auth_pin", it)
                }
            }

            // The Stripe payment method id is wrapped as {"stripe":{"payment_method":id}}.
            inputModel.stripePaymentMethodId?.let {
                val stripeObj = JSONObject()
                stripeObj.put("payment_method", it)
                obj.put("stripe", stripeObj)
            }
        }

        // NIP is added for IE payments whatever the guest flags are.
        inputModel.paymentSelected?.let {
            if (it.usesIe == true) {
                inputModel.selectedNIP?.let {
                    obj.put("nip", it)
                }
            }
        }

        // Both flags are sent as the string "1" on every call, not as booleans.
        obj.put("passbook", "1")
        obj.put("terms_check", "1")

        inputModel.fingerPrint?.let { obj.put("fingerprint", it) }

        // In guest mode the cash and user branches may not have set iecode, so it is taken from
        // the signed-in user here; the has check keeps an existing value.
        if (isGuestMode && !obj.has("iecode")) {
            UserManager.instance.user?.let {
                it.ieNumber?.let {
                    obj.put("iecode", it)
                }
            }
        }

        // If inputModel.candyBar is set, this array replaces any "candybar" written from the
        // payment selection above.
        inputModel.candyBar?.let {
            val candybarArray = JSONArray()
            for (item in it) {
                val itemObj = JSONObject()
                itemObj.put("id", item.id)
                itemObj.put("qty", item.qty)
                item.type?.let { itemObj.put("type", it.toLong()) }
                itemObj.put("price", item.price)
                itemObj.put("comments", item.comments)
                val configsArray = JSONArray()
                for (config in item.configs) {
                    val configObj = JSONObject()
                    configObj.put("id", config.id)
                    val valueArray = JSONArray()
                    for (s in config.value) {
                        valueArray.put(s)
                    }
                    configObj.put("value", valueArray)
                    configsArray.put(configObj)
                }
                itemObj.put("configs", configsArray)
                item.payment?.let {
                    val paymentObj = JSONObject()
                    it.id?.let { paymentObj.put("id", it) }
                    it.value?.let { paymentObj.put("value", it.toDouble()) }
                    if (paymentObj.length() > 0) {
                        itemObj.put("payment", paymentObj)
                    }
                }
                candybarArray.put(itemObj)
            }
            obj.put("candybar", candybarArray)
        }

        return obj
    }

    /**
     * Every field except terms is optional and left out when null.
     */
    fun postRegister(userData: PostRegisterInputModel): JSONObject {
        val obj = JSONObject()

        userData.firstName?.let {
            obj.put("first_name", it)
        }
        userData.mLastName?.let {
            obj.put("m_last_name", it)
        }
        userData.fLastName?.let {
            obj.put("f_last_name", it)
        }
        userData.email?.let {
            obj.put("email", it)
        }
        userData.password?.let {
            obj.put("password", it)
        }
        userData.cinemaId?.let {
            // cinemaId is a string parsed to an Int, e.g. "12" is sent as 12; a non-numeric value
            // such as "abc" leaves cinema_id out.
            it.toIntOrNull()?.let { obj.put("cinema_id", it.toInt()) }
        }
        userData.token?.let {
            obj.put("token", it)
        }
        userData.birthDate?.let {
            obj.put("birth_date", it)
        }
        userData.phone?.let {
            obj.put("phone", it)
        }
        userData.gender?.let {
            obj.put("gender", it)
        }
        userData.signUpOption?.let {
            obj.put("sign_up_option", it)
        }
        userData.signUpOptionPrice?.let {
            obj.put("sign_up_option_price", it)
        }
        userData.loyaltyCardNumber?.let {
            obj.put("loyalty_card_number", it)
        }
        // terms is always written, whatever its value.
        obj.put("terms", userData.termsCheck)
        userData.fingerPrint?.let { obj.put("fingerprint", it) }

        return obj
    }

    fun postLogin(input: LoginInputModel): JSONObject {
        val obj = JSONObject()

        // Email logins send credentials, Facebook logins send auto-register and the access token;
        // the two checks are independent, so an input that is neither sends only the common
        // fields.
        if (input is EmailLoginInputModel) {
            obj.put("email", input.email)
            obj.put("password", input.password)
        }
        if(input as? FacebookLoginInputModel != null) {
            obj.put("fbauto_register", "1")
            obj.put("fbaccess_token", (input as FacebookLoginInputModel).token)
        }

        obj.put("gcmid", input.gcmid)
        obj.put("uuid", UserPrefManager.instance.getUUID())
        obj.put("type", "android")

        // The PIN is sent only when it is non-null and not blank.
        input.authPIN?.let { ap ->
            if (!ap.isBlank()) {
                obj.put("auth_pin", ap)
            }
        }

        // Fingerprint is put directly, so a null value leaves no key because org.json drops nulls.
        obj.put("fingerprint", input.fingerPrint)

        return obj
    }

    fun postDeletePremiere(userData: DeletePremiereInputModel): JSONObject {
        val result = JSONObject()

        result.put("token", userData.token)
        result.put("movie_id", userData.movieId)
        result.put("device", userData.device)

        return result
    }

    /**
     * Same body as postDeletePremiere plus device_name.
     */
    fun postSetPremiere(userData: SetPremiereInputModel): JSONObject {
        val result = JSONObject()

        result.put("token", userData.token)
        result.put("movie_id", userData.movieId)
        result.put("device", userData.device)
        result.put("device_name", userData.deviceName)

        return result
    }


    fun postContact(input: ContactUsInputModel): JSONObject {
        val result = JSONObject()

        // First and last name are joined with one space, e.g. "Ana" and "Ruiz" give "Ana Ruiz".
        result.put("name", input.firstName + " " + input.lastName)
        result.put("email", input.email)
        result.put("phone", input.phone)
        result.put("cinema", input.cinema)
        result.put("type", input.type)
        result.put("service", input.service)
        result.put("msg", input.msg)
        result.put("ie", input.ie)

        return result
    }

    /**
     * The endpoint takes no fields, so a new empty object is returned.
     */
    fun postDeleteMyAccount(): JSONObject {
        return JSONObject()
    }

    fun postRecoverMail(input: RecoverPassInputModel): JSONObject {
        val result = JSONObject()

        result.put("email", input.email)

        return result
    }

    fun postStripePaymentStatus(transactionId: String): JSONObject {
        return JSONObject().apply {
            put("transaction_id", transactionId)
        }
    }

    /**
     * Both option requests send an empty body.
     */
    fun postLoopProcedureOptions(): JSONObject = JSONObject()

    fun getLoopRegisterOptions(): JSONObject = JSONObject()

    /**
     * Each item's optionId becomes "id", and its user data is nested under "data" with keys that
     * differ from postRegister, such as "cinema" for the cinema id and "cellphone" for phone.
     */
    fun postLoopStripeCreatePaymentIntent(
        input: PostLoopPaymentInputModel
    ): JSONObject {
        val obj = JSONObject()

        obj.put("type", input.type)
        obj.put("amount", input.amount)
        obj.put("items", JSONArray().apply {
            input.items.forEach {
                put(JSONObject().apply {
                    put("id", it.optionId)
                    put("data", JSONObject().apply {
                        // cinemaId is passed as it is here, without the integer parse used in
                        // postRegister.
                        put("cinema", it.userData.cinemaId)
                        put("first_name", it.userData.firstName)
                        put("f_last_name", it.userData.fLastName)
                        put("m_last_name", it.userData.mLastName)
                        put("birth_date", it.userData.birthDate)
                        put("gender", it.userData.gender)
                        put("cellphone", it.userData.phone)
                        put("terms", it.userData.termsCheck)
                    })
                })
            }
        })

        return obj
    }

    fun postLoopPackagesStripeCreatePaymentIntent(
        input: PostLoopPackagesPaymentInputModel
    ): JSONObject {
        val obj = JSONObject()

        // Package items carry id, quantity and price; the buyer's name and email go in a separate
        // payment object.
        obj.put("items", JSONArray().apply {
            input.items.forEach {
                put(JSONObject().apply {
                    put("id", it.id)
                    put("quantity", it.quantity)
                    put("price", it.price)
                })
            }
        })
        obj.put("cinema_id", input.cinemaId)
        obj.put("payment", JSONObject().apply {
            put("name", input.payment.name)
            put("email", input.payment.email)
        })


        return obj
    }

    fun postMePreCheckout(input: MePreCheckoutInputModel): JSONObject {
        val obj = JSONObject()

        // This endpoint uses a camelCase key, unlike the snake_case keys of most builders.
        obj.put("sessionId", input.sessionId)

        return obj
    }

    fun postMeIECodeValidate(input: MeIECodeInput): JSONObject {
        val obj = JSONObject()

        obj.put("iecode", input.iecode)
        // Here any non-null PIN is sent, blank or not, unlike the blank check in postLogin.
        input.authPin?.let {
            obj.put("auth_pin", it)
        }

        return obj
    }

    fun postMeIECode(input: PostMeIECodeInput): JSONObject {
        val obj = JSONObject()

        // All three fields are put directly; a null one leaves its key out.
        obj.put("barcode", input.barcode)
        obj.put("birth_date", input.birthDate)
        obj.put("member_id", input.memberId)

        return obj
    }

    fun postValidateNIP(nipValidationInputModel: NIPValidationInputModel): JSONObject {
        val obj = JSONObject()

        obj.put("transaction_id", nipValidationInputModel.transactionId)
        obj.put("nip", nipValidationInputModel.nip)

        return obj
    }

    fun postEmailVerification(input: PostVerifyEmailInputModel): JSONObject {
        val obj = JSONObject()

        // Each field is added only when non-null, so the body may be empty.
        input.email?.let {
            obj.put("email", it)
        }

        input.captchaToken?.let {
            obj.put("captcha", it)
        }

        input.authPIN?.let {
            obj.put("auth_pin", it)
        }

        return obj
    }


    fun putPhoneVerification(input: PostVerifyPhoneInputModel): JSONObject {
        val obj = JSONObject()

        // phone is always put, while the PIN is optional.
        obj.put("phone", input.phone)

        input.authPIN?.let {
            obj.put("auth_pin", it)
        }

        return obj
    }


    fun postMeIENipUpdate(input: PostMeIENipUpdateInput): JSONObject {
        val obj = JSONObject()

        // The new NIP is sent under the camelCase key "newNip".
        obj.put("newNip", input.newNIP)
        input.authPIN?.let {
            obj.put("auth_pin", it)
        }

        return obj
    }

    /**
     * Activation needs no fields, so an empty object is sent.
     */
    fun postMeCouponActivate(): JSONObject {
        return JSONObject()
    }

    /**
     * Declares the JSONException that put can throw, so Java callers must handle it.
     */
    @Throws(JSONException::class)
    fun postMeIENipGenerate(input: MeIENipGenerateInput): JSONObject {
        val obj = JSONObject()

        obj.put("barcode",input.barcode)

        return obj
    }

    fun postWalletCreateStripePaymentIntent(
        input: PostWalletCreatePaymentIntentInputModel
    ): JSONObject {
        val obj = JSONObject()

        // Each wallet item sends id, price and type, in input order.
        obj.put("items", JSONArray().apply {
            input.items.forEach {
                put(
                    JSONObject().apply {
                        put("id", it.id)
                        put("price", it.price)
                        put("type", it.type)
                    }
                )
            }
        })
        // A null gift flag is sent as false; the other gift fields are put as they are, and any
        // that are null are left out.
        obj.put("gift", input.gift ?: false)
        obj.put("gift_from_name", input.giftFromName)
        obj.put("gift_to_name", input.giftToName)
        obj.put("gift_to_email", input.giftToEmail)
        obj.put("gift_to_phone", input.giftToPhone)
        // The message comes from giftToMessage but is sent as gift_message.
        obj.put("gift_message", input.giftToMessage)

        return obj
    }

    fun postWalletAddPhysicalCardValidation(
        input: PostWalletAddPhysicalCardValidationInputModel
    ): JSONObject {
        val obj = JSONObject()

        // Keys here are camelCase; pin and expirationDate are optional, while number and type are
        // always put.
        obj.put("cardNumber", input.number)
        input.pin?.let {
            obj.put("pin", it)
        }
        input.expirationDate?.let {
            obj.put("expirationDate", it)
        }
        obj.put("type", input.type)

        return obj
    }
}
