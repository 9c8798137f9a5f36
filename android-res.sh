#!/usr/bin/env bash
# Run by Maven (generate-sources) after it has copied the AARs to target/aars: each AAR's classes
# go to target/classes, its resources go to aapt behind src/main/res, and aapt writes R for the
# app and for each AAR package with resources, and the resource apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar generated-sources/r
mkdir -p aar classes generated-sources/r aapt
res=(-S ../src/main/res)
packages=()
for file in aars/*.aar; do
    dir="aar/$(basename "$file" .aar)"
    mkdir -p "$dir"
    (cd "$dir" && jar xf "../../$file")
    if [ -f "$dir/classes.jar" ]; then
        (cd classes && jar xf "../$dir/classes.jar")
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f -m --auto-add-overlay \
    -M ../src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J generated-sources/r -F aapt/resources.ap_
