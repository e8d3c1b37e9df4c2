// Stands for the camera SDK's state of a lens's controller: available with its controller, or unavailable.
package com.belrorix.camerakit.internal;

public abstract class ControllerState {

    /** The controller of the applied lens. */
    public interface Controller {
    }

    /** Holds the state that the consumers hand on. */
    public interface Holder {
    }

    public static final class Available extends ControllerState {
        public final Controller controller;

        public Available(Controller controller) {
            this.controller = controller;
        }

        @Override
        public boolean equals(Object other) {
            return this == other || (other instanceof Available && controller.equals(((Available) other).controller));
        }

        @Override
        public int hashCode() {
            return controller.hashCode();
        }

        @Override
        public String toString() {
            return "Available(controller=" + controller + ")";
        }
    }

    public static final class Unavailable extends ControllerState {
        @Override
        public boolean equals(Object other) {
            return other instanceof Unavailable;
        }

        @Override
        public int hashCode() {
            return Unavailable.class.hashCode();
        }

        @Override
        public String toString() {
            return "Unavailable";
        }
    }
}
