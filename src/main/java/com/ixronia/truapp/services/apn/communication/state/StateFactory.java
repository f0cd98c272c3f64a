/*
 * Maps a broadcast action name to its state check. Only the service-state action gets
 * ServiceState, and every other name, including the airplane and SIM actions, gets GenericState.
 */
package com.ixronia.truapp.services.apn.communication.state;

public class StateFactory {

    public static StateServices getState (String name){
        StateServices stateServices;
        // name must be non-null, because switching on a null String throws NullPointerException.
        switch (name){
            case ServiceState.SERVICESTATE:
                stateServices = new ServiceState();
                break;
            default:
                stateServices = new GenericState();
        }
        return stateServices;
    }

}
