package model

/** The text editing session an edit command is described in (LambdaAdapter's command constructor). */
class EditSession
