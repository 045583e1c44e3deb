#!/bin/bash
# Unpacks the AARs that Maven resolved, puts their classes on the class path and runs aapt once:
# R.java (final ids) into target/generated-sources/r and the resource apk target/resources.ap_.
# Arguments: basedir, build directory, framework-res.apk, AAR path pattern whose res is left out,
# "referenced" or "all" (which AAR packages get an R class).
set -euo pipefail
BASE=$1; T=$2; FRAMEWORK=$3; EXCLUDE=${4:-/androidx/}; RPKG=${5:-referenced}
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

unpack() { # aar -> folder
  local aar=$1 dir="$T/aar/$(echo -n "$1" | md5sum | cut -c1-8)-$(basename "$1" .aar)"
  if [ ! -d "$dir" ]; then mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"; fi
  echo "$dir"
}
classes_into() { # folder, destination
  local dir=$1 dest=$2 j
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -x 'META-INF/*' -d "$dest"
  done
  return 0
}

RES=(-S "$BASE/src/main/res"); PKGS=()
IFS=':' read -r -a MAIN <<< "$(cat "$T/aar/main-aars.txt" 2>/dev/null)"
for aar in "${MAIN[@]}"; do
  [ -n "$aar" ] || continue
  dir=$(unpack "$aar"); classes_into "$dir" "$T/classes"
  if [[ ! "$aar" =~ $EXCLUDE ]] && [ -d "$dir/res" ]; then RES+=(-S "$dir/res"); fi
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -n "$pkg" ]; then
    if [ "$RPKG" = all ] || { [ -f "$dir/classes.jar" ] && { unzip -p "$dir/classes.jar" || true; } | grep -aq "${pkg//.//}/R\\$"; }; then
      [[ " ${PKGS[*]} " == *" $pkg "* ]] || PKGS+=("$pkg")
    fi
  fi
done
IFS=':' read -r -a TEST <<< "$(cat "$T/aar/test-aars.txt" 2>/dev/null)"
for aar in "${TEST[@]}"; do
  [ -n "$aar" ] || continue
  classes_into "$(unpack "$aar")" "$T/test-classes"
done

CMD=(aapt package -f -m --auto-add-overlay)
[ ${#PKGS[@]} -gt 0 ] && CMD+=(--extra-packages "$(IFS=:; echo "${PKGS[*]}")")
CMD+=(-M "$BASE/src/main/AndroidManifest.xml" "${RES[@]}")
[ -d "$BASE/src/main/assets" ] && CMD+=(-A "$BASE/src/main/assets")
CMD+=(-I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_")
echo "${CMD[@]}" > "$T/aar/aapt-command.txt"
"${CMD[@]}"
# The app keeps its own Manifest class (the permission names) in its sources.
find "$T/generated-sources/r" -name Manifest.java -delete
