/*
 * Empty marker interface implemented by profile screen data models.
 */
package com.cytatro.cytatro.viewmodel.simpleviewmodel

interface ProfileDataSource
