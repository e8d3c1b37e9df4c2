// Stand-in for a class of the card payment SDK, under the name the app's code imports (the payment processor's SDK is
// not rebuilt and does no payment work here): what a submission reports its result to.
package models

interface ResultListener
