// Stands for the SDK's base of resource candidates (remote, asset, payload) that the pool chooses from; it declares no members.
package com.belrorix.camerakit.internal;

public abstract class Candidate {
}
