/*
 * Empty Serializable marker interface for version-type row models.
 */
package com.cytatro.cytatro.viewmodel

import java.io.Serializable

interface ItemVersionTypeDatasource : Serializable
