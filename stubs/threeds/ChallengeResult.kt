// Stand-in for the 3-D Secure 2 SDK's challenge result, under the name the app's code names (the
// payment processor's SDK is not rebuilt): the outcome a challenge screen hands back.
package threeds

abstract class ChallengeResult
