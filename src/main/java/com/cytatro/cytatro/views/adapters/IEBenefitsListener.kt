/*
 * Empty listener contract for benefits list interactions, declaring no callbacks.
 */
package com.cytatro.cytatro.views.adapters

interface IEBenefitsListener
