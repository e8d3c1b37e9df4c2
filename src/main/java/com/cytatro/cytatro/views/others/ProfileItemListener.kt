/*
 * Member-less interface; implementing it requires no methods.
 */
package com.cytatro.cytatro.views.others

interface ProfileItemListener {
}
