#!/bin/bash
# Build step (called from build/prepare.sh after the AARs are unpacked): AndroidSwipeLayout 1.2.0
# (com.daimajia.swipe) was compiled against the old support library. This rewrites its classes in
# target/classes to the AndroidX names (ViewDragHelper, ViewCompat, GravityCompat, RecyclerView,
# CursorAdapter, ...), as Jetifier did in the original Gradle build, using ASM's ClassRemapper
# (org.ow2.asm 9.11.1 from Maven Central, which Robolectric already brings). Does nothing when no
# class there names the support library any more.
set -euo pipefail
classes=target/classes/com/daimajia/swipe
[ -d "$classes" ] || { echo "jetify: $classes missing (SwipeLayout AAR not unpacked)" >&2; exit 1; }
grep -rlq "android/support/" "$classes" || exit 0
asm=9.11.1
repo=${MAVEN_REPO:-$HOME/.m2/repository}/org/ow2/asm
cp=
for a in asm asm-commons; do
  jar=$repo/$a/$asm/$a-$asm.jar
  [ -f "$jar" ] || mvn -q -B dependency:get -Dartifact=org.ow2.asm:$a:$asm -Dtransitive=false
  cp=$cp${cp:+:}$jar
done
java -cp "$cp" build/Jetify.java "$classes"
