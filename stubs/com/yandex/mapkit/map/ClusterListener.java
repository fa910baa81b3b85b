// Stand-in for Yandex MapKit's ClusterListener (not served here): told of each new cluster.
package com.yandex.mapkit.map;

public interface ClusterListener {
    void onClusterAdded(Cluster cluster);
}
