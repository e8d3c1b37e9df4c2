/*
 * Empty marker type shared by every row model the popup list shows.
 */
package com.cytatro.cytatro.data.viewmodel

interface IEPopupItemViewModel
