/*
 * Empty marker interface implemented by session list row models.
 */
package com.cytatro.cytatro.viewmodel

interface ItemSessionDatasource
